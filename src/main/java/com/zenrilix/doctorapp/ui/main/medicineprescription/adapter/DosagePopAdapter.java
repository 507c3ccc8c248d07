/*
 * Feeds usage entries to an AdapterView as a BaseAdapter: each row shows the entry's usage time
 * and method text, and a tap on the row reports its position to a listener. A new row is inflated
 * only when no recycled view is given, and its holder is kept in the view's tag for reuse.
 * setmData swaps the list and redraws.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrilix.common.network.entiry.prescription.PopDuageData;
import com.zenrilix.doctorapp.R;

import java.util.List;

public class DosagePopAdapter extends BaseAdapter {


    protected Context context;
    private List<PopDuageData.DataBean> mData;


    public DosagePopAdapter(List<PopDuageData.DataBean> data, Context context) {
        this.mData=data;
        this.context=context;
    }


    public void setmData(List<PopDuageData.DataBean> data, Context context) {
        this.mData=data;
        this.context=context;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Counting a null list as zero rows lets the adapter be built before data is loaded.
        return mData != null ? mData.size() : 0;

    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        // Only a fresh row pays for inflation and view lookup. A reused convertView must have come
        // from this method, since its tag is cast straight to ViewHolder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_usage,viewGroup,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PopDuageData.DataBean dataBean = mData.get(position);
        holder.tv_name.setText(dataBean.getUsageTimeMethod());

        // The listener is set again on every getView, so a recycled row reports its current
        // position. With no listener set, a tap does nothing.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }

            }
        });

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.ll)
        LinearLayout ll;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }



    PopupWindow mPopWindow;

    OnItemClickListener onItemClickListener;

    public void setOnItemsClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int postion);
    }
}
