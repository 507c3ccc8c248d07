/*
 * Feeds a list-style view with category names, one drawer_list_item row per CategoryData.DataBean,
 * and marks chosen categories with a different row background. Rows are recycled through a
 * ViewHolder stored in each row's tag, so the text view is found only once per inflated row.
 */
package com.zenrilix.doctorapp.ui.patienteducation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.patienteducation.bean.CategoryData;

import java.util.List;

public class CategoryAdapter
        extends BaseAdapter {
    private List<CategoryData.DataBean> categoryDataList;
    private Context context;

    public CategoryAdapter(List<CategoryData.DataBean> categoryDataList, Context context) {
        this.categoryDataList = categoryDataList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report 0 rows, so getView is never asked to read from
        // a null list.
        return (categoryDataList == null || categoryDataList.size() == 0) ?
                0 : categoryDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the bean; callers that want the category must index the
        // list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryData.DataBean dataBean = categoryDataList.get(position);

        ViewHolder holder;
        // convertView is null only when no recycled row is available; in that case the row is
        // inflated and its holder is attached as the tag that the else branch reads back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.drawer_list_item, parent, false);
            holder = new ViewHolder();
            holder.textview = (TextView) convertView.findViewById(R.id.textview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the background because a recycled row still carries the previous
        // item's highlight.
        if(dataBean.isChoice()){
            holder.textview.setBackgroundResource(R.color.color_F7D3D3);
        }else{
            holder.textview.setBackgroundResource(R.color.list_item_background);
        }
        holder.textview.setText(dataBean.getCategoryName());
        return convertView;
    }

    static class ViewHolder {
        TextView textview;
    }


}
