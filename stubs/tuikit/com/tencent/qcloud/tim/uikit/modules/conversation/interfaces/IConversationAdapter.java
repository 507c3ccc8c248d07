// Stand-in for the Tencent UI kit (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.conversation.interfaces;

import androidx.recyclerview.widget.RecyclerView;

/** An adapter of a conversation list. */
public abstract class IConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
