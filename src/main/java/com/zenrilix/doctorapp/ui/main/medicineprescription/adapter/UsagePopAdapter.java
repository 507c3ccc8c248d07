/*
 * Backs a ListView-style popup of usage frequencies, one row per PopUsageData.DataBean showing its
 * frequency text. Rows are reused through a ViewHolder stored as the view tag. A tap on a row's
 * container reports its position to the listener set by setOnItemsClickListener. setmData replaces
 * the list and redraws.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrilix.common.network.entiry.prescription.PopUsageData;
import com.zenrilix.doctorapp.R;

import java.util.List;

public class UsagePopAdapter extends BaseAdapter {
    private List<PopUsageData.DataBean> mData;
    protected Context context;

    public UsagePopAdapter(List<PopUsageData.DataBean> mData, Context context) {
        this.mData = mData;
        this.context = context;
    }

    public void setmData(List<PopUsageData.DataBean> mData, Context context) {
        this.mData = mData;
        this.context = context;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the bean. Callers must index mData themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated only when none is recycled. Its holder goes into the tag so later
        // binds skip the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_usage, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PopUsageData.DataBean itemsBean = mData.get(position);
        viewHolder.tv_name.setText(itemsBean.getUsageFrequency());
        // The click handler is replaced on every bind, so a recycled row reports its current
        // position rather than the one it was first built for.
        viewHolder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is registered are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Set through setOnItemsClickListener and read at click time, so it can be registered after
     * the rows are shown.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemsClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    static
    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.ll)
        LinearLayout ll;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the index of the tapped row in the current list.
         */
        void onItemClick(int position);
    }
}
