/*
 * Shows drug-search suggestion strings as a simple list and hands the tapped string to a
 * registered listener.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.R;

import java.util.List;

/**
 * 联想词适配器
 */
public class SuggestTextAdapter extends RecyclerView.Adapter<SuggestTextAdapter.RSViewHolder> {
    private List<String> list;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SuggestTextAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public RSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the constructor's context to inflate item_drug_search_suggest for each holder.
        return new RSViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_drug_search_suggest, parent, false));
    }

    @Override
    public void onBindViewHolder(RSViewHolder holder, final int position) {
        holder.textView.setText(list.get(position));
        // The click reports the string itself, not its index, read from the list when the tap
        // happens.
        holder.item.setOnClickListener(v -> onItemClickListener.onItemClick(list.get(position)));
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, since its size is read directly.
        return list.size();
    }

    public static class RSViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ConstraintLayout item;

        public RSViewHolder(View itemView) {
            super(itemView);
            itemView.getWidth();
            textView = itemView.findViewById(R.id.tv_text);
            // Both ids must exist in the suggestion layout. Clicks attach to the item container,
            // not just the text.
            item = itemView.findViewById(R.id.item);
        }
    }

    /**
     * Receives the text of the tapped suggestion.
     */
    public interface OnItemClickListener {
        void onItemClick(String data);
    }
}
