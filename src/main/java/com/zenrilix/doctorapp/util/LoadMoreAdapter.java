package com.zenrilix.doctorapp.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List adapter with a "load more" footer row after the items: the subclass supplies the item
 * rows (getCount, getViewHolder, loadData) and the footer layout; tapping the footer calls
 * loadMore. View type 0 is the footer, so item rows use other types.
 */
public abstract class LoadMoreAdapter extends RecyclerView.Adapter<CommonRcViewHolder> {
    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_ITEM = 1;
    private String loadMoreText = "加载更多";

    public abstract int getCount();

    public abstract CommonRcViewHolder getViewHolder(ViewGroup parent, int viewType);

    public abstract void loadData(CommonRcViewHolder holder, int position);

    public abstract void loadMore();

    public abstract int getFooterViewResId();

    public abstract int getFooterTextViewResId();

    /** Replaces the footer text (e.g. "没有更多了" once everything is loaded). */
    public void setLoadMoreText(String text) {
        loadMoreText = text;
        notifyItemChanged(getCount());
    }

    @Override
    public int getItemCount() {
        return getCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public CommonRcViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View footer = LayoutInflater.from(parent.getContext()).inflate(getFooterViewResId(), parent, false);
            return new CommonRcViewHolder(footer);
        }
        return getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonRcViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            TextView text = holder.getView(getFooterTextViewResId());
            if (text != null && loadMoreText != null) {
                text.setText(loadMoreText);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMore();
                }
            });
            return;
        }
        loadData(holder, position);
    }
}
