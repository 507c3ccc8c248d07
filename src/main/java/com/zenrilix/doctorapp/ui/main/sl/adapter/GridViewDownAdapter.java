package com.zenrilix.doctorapp.ui.main.sl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.main.sl.bean.ApplicationData;

import java.util.List;

/**
 * The lower application grid of the cloud-clinic tab (entries with location 2).
 * Each cell shows the entry's icon and name; a tap reports the entry's function id and its
 * position in the list.
 */
public class GridViewDownAdapter extends BaseAdapter {
    private List<ApplicationData> list;
    private final Context context;
    private OnItemClickListener onItemClickListener;

    public GridViewDownAdapter(List<ApplicationData> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /** Shows a new list of entries. */
    public void notify(List<ApplicationData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ApplicationData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sl_grid, parent, false);
        }
        ApplicationData data = list.get(position);
        ImageView ivIcon = convertView.findViewById(R.id.iv_grid_icon);
        TextView tvName = convertView.findViewById(R.id.tv_grid_name);
        tvName.setText(data.getName());
        Glide.with(context).load(data.getIcon()).into(ivIcon);
        convertView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(data.getId(), position);
            }
        });
        return convertView;
    }

    public interface OnItemClickListener {
        void onItemClick(int id, int position);
    }
}
