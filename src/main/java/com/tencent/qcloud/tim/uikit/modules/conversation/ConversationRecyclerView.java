/*
 * A RecyclerView that serves as the conversation list layout and forwards item style settings to
 * the ConversationListAdapter it was given.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationListLayout;

public class ConversationRecyclerView extends RecyclerView implements IConversationListLayout {

    private ConversationListAdapter mAdapter;

    public ConversationRecyclerView(Context context) {
        super(context);
        init();
    }

    public ConversationRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConversationRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init(){
    }


    /**
     * The int is passed to setBackgroundColor, so it is used as a color value.
     */
    @Override
    public void setBackground(int resId) {
        setBackgroundColor(resId);
    }

    /**
     * These setters delegate to mAdapter, so setAdapter must be called first; until then mAdapter
     * is null.
     */
    @Override
    public void disableItemUnreadDot(boolean disable) {
        mAdapter.disableItemUnreadDot(disable);
    }

    @Override
    public void setItemTopTextSize(int size) {
        mAdapter.setItemTopTextSize(size);
    }

    @Override
    public void setItemBottomTextSize(int size) {
        mAdapter.setItemBottomTextSize(size);
    }

    @Override
    public void setItemDateTextSize(int size) {
        mAdapter.setItemDateTextSize(size);
    }

    @Override
    public void setItemAvatarRadius(int radius) {
    }

    @Override
    public ConversationListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(IConversationAdapter adapter) {
        // The adapter is registered with RecyclerView before the cast, so an adapter of another
        // type is attached and then throws a ClassCastException.
        super.setAdapter(adapter);
        mAdapter = (ConversationListAdapter) adapter;
    }

    @Override
    public ConversationRecyclerView getListLayout() {
        return this;
    }


}
