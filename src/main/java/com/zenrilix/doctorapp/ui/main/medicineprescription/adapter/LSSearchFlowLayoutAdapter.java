/*
 * Supplies recent-search entries to a FlowLayout as one text view per entry, and tracks a single
 * checked position that setCheckedPosition toggles. The list given to the constructor is held as
 * is. setNewData replaces that list's contents with a copy of the new entries and ignores null.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.CollectionUtils;
import com.zenrilix.common.ui.flowlayout.FlowLayout;
import com.zenrilix.common.ui.flowlayout.FlowLayoutAdapter;
import com.zenrilix.data.entity.RecentSearches;
import com.zenrilix.doctorapp.R;

import java.util.ArrayList;
import java.util.List;

public class LSSearchFlowLayoutAdapter extends FlowLayoutAdapter {

    private List<RecentSearches> dataList;

    /**
     * -1 means no entry is checked.
     */
    private int mCheckedPosition = -1;

    public LSSearchFlowLayoutAdapter(List<RecentSearches> dataList) {
        this.dataList = dataList;
    }

    public void setCheckedPosition(int i) {
        // Choosing the checked position again unchecks it: 2 then 2 gives -1, and 2 then 3 gives
        // 3.
        if (mCheckedPosition == i) {
            mCheckedPosition = -1;
        } else {
            mCheckedPosition = i;
        }
        notifyChange();
    }

    public void setNewData(List<RecentSearches> recentSearches) {
        if (recentSearches != null) {
            // Copied first so passing the adapter's own list, which clear() would empty, still
            // keeps its entries.
            List<RecentSearches> items = new ArrayList<>(recentSearches);
            if (dataList == null) {
                dataList = new ArrayList<>();
            } else {
                dataList.clear();
            }
            dataList.addAll(items);
            notifyChange();

        }

    }


    @Override
    protected View createView(Context context, FlowLayout parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_record, parent, false);
        TextView tv_content = view.findViewById(R.id.tv_content);

        tv_content.setText(dataList.get(position).getText());
        return view;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        if (CollectionUtils.isEmpty(dataList)) {
            return null;
        }
        // Returns the entry's text, not the RecentSearches object; a null or empty list gives
        // null.
        return dataList.get(position).getText();
    }

    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so the result rounds: 10dp at density 2.75 is 27.5 + 0.5 =
        // 28px.
        return (int) (dpValue * scale + 0.5f);
    }
}
