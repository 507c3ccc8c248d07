/*
 * Feeds recommended search keywords to a FlowLayout as styled, single-line TextViews created in
 * code. Items flagged high get a red text color and a pinkish background instead of the gray
 * defaults. The data list can be replaced or appended to, and each change calls notifyChange so
 * the layout rebuilds its children. A single checked position is kept as a toggle.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.CollectionUtils;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.ui.flowlayout.FlowLayout;
import com.zenrilix.common.ui.flowlayout.FlowLayoutAdapter;
import com.zenrilix.doctorapp.R;

import java.util.ArrayList;
import java.util.List;

public class TJSearchFlowLayoutAdapter extends FlowLayoutAdapter {
    /**
     * -1 means no item is checked.
     */
    private int mCheckedPosition = -1;
    private List<BasicResponse.RecommendSearchItem> dataList;

    public TJSearchFlowLayoutAdapter(List<BasicResponse.RecommendSearchItem> dataList) {
        this.dataList = dataList;
    }

    /**
     * Selecting the already-checked position clears it. If 2 is checked, passing 2 gives -1, while
     * passing 3 gives 3.
     */
    public void setCheckedPosition(int position) {
        if (mCheckedPosition == position) {
            mCheckedPosition = -1;
        } else {
            mCheckedPosition = position;
        }
        notifyChange();
    }

    public void setNewData(List<BasicResponse.RecommendSearchItem> data) {
        if (data != null) {
            // The input is copied before dataList is cleared. If the caller passes dataList
            // itself, clearing would otherwise empty the source before addAll.
            List<BasicResponse.RecommendSearchItem> items = new ArrayList<>(data);
            if (dataList == null) {
                dataList = new ArrayList<>();
            } else {
                dataList.clear();
            }
            dataList.addAll(items);
            notifyChange();
        }
    }

    public void addData(List<BasicResponse.RecommendSearchItem> data) {
        // Unlike setNewData, appending is skipped while no list exists yet. Call setNewData or
        // pass a list to the constructor first.
        if (data != null && dataList != null) {
            dataList.addAll(data);
            notifyChange();
        }
    }

    @Override
    protected View createView(Context context, FlowLayout parent, final int position) {
        BasicResponse.RecommendSearchItem model = dataList.get(position);
        TextView tv = new TextView(context);
        tv.setText(model.getKeyword());
        tv.setTextSize(12);
        // One line with an end ellipsis keeps long keywords from widening their chip.
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextColor(context.getResources().getColor(R.color.text_color_5F6163));
        tv.setBackgroundResource(R.drawable.bg_gray_r10);
        tv.setGravity(Gravity.CENTER);
        // The high flag overrides the gray color and background set just above.
        if (model.getHighFlag()){
            tv.setTextColor(context.getResources().getColor(R.color.color_FC7373));
            tv.setBackgroundResource(R.drawable.bg_fff0f0_padding_r15);
        }
        // Margin params with wrap-content size let the FlowLayout measure each chip by its text.
        // The margins start at zero.
        ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(mp);

        return tv;
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for a null or empty list rather than throwing. Otherwise i must be in
        // range.
        return CollectionUtils.isEmpty(dataList) ? null : dataList.get(i);
    }


    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The added 0.5 rounds to the nearest pixel before truncation. For example, 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
