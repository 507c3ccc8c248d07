// Stand-in for the Tencent barrage kit TUIBarrage (not served): only the members this app calls, built on the IM stand-in.
package com.tencent.qcloud.tuikit.tuibarrage.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lines "name: text" of the barrage list, the name in light blue (in yellow for the viewer's own
 * barrages). The list is the caller's; it notifies after changing it.
 */
public class TUIBarrageMsgListAdapter extends RecyclerView.Adapter<TUIBarrageMsgListAdapter.ViewHolder> {
    private final Context context;
    private final List<TUIBarrageMsgEntity> msgList;
    private final String selfUserId;
    private final OnItemClickListener onItemClickListener;

    public TUIBarrageMsgListAdapter(Context context, List<TUIBarrageMsgEntity> msgList, String selfUserId,
                                    OnItemClickListener onItemClickListener) {
        this.context = context;
        this.msgList = msgList;
        this.selfUserId = selfUserId;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.WHITE);
        int padding = (int) (4 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TUIBarrageMsgEntity entity = msgList.get(position);
        String name = entity.userName == null ? "" : entity.userName;
        SpannableStringBuilder text = new SpannableStringBuilder(name).append("：")
                .append(entity.content == null ? "" : entity.content);
        boolean own = !TextUtils.isEmpty(selfUserId) && selfUserId.equals(entity.userId);
        text.setSpan(new ForegroundColorSpan(own ? Color.parseColor("#FFD54F") : Color.parseColor("#8FD3FF")),
                0, name.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.textView.setText(text);
        holder.textView.setOnClickListener(onItemClickListener == null ? null
                : v -> onItemClickListener.onItemClick(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return msgList.size();
    }

    /** A tap on a line. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
