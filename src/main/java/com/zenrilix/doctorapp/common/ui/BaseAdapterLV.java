package com.zenrilix.doctorapp.common.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list whose rows are {@link BaseHolderLV}s; a recycled row keeps its
 * holder and is only refreshed with the new item.
 */
public abstract class BaseAdapterLV extends BaseAdapter {
    protected Context context;
    protected List listData;

    public BaseAdapterLV(Context context, List listData) {
        this.context = context;
        this.listData = listData;
    }

    public abstract BaseHolderLV createViewHolder(Context context, ViewGroup parent, Object object, int position);

    @Override
    public int getCount() {
        return listData == null ? 0 : listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseHolderLV holder;
        Object item = getItem(position);
        if (convertView == null) {
            holder = createViewHolder(context, parent, item, position);
            convertView = holder.holderView;
        } else {
            holder = (BaseHolderLV) convertView.getTag();
        }
        holder.onRefreshView(item, position);
        return convertView;
    }
}
