/*
 * Shows MedicationTime entries as text chips in a FlowLayout, marking each selected entry with a
 * distinct background and text colour. setNewData swaps in a new list and asks the layout to
 * redraw. The isSelect flag on each item decides its look each time its chip is built, and this
 * class attaches no click handling.
 */
package com.zenrilix.doctorapp.prescribe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.CollectionUtils;
import com.zenrilix.common.api.OnLineInterface;
import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription;
import com.zenrilix.common.ui.flowlayout.FlowLayout;
import com.zenrilix.common.ui.flowlayout.FlowLayoutAdapter;
import com.zenrilix.doctorapp.R;

import java.util.List;

public class MedicationTimeFlowLayoutAdapter extends FlowLayoutAdapter {

    /**
     * Each view is built from this list by index, so edits to the list take effect on the next
     * redraw.
     */
    private List<HerbsPrescription.MedicationTime> dataList;
    private int bus;
    private OnLineInterface onLineInterface;

    public MedicationTimeFlowLayoutAdapter(List<HerbsPrescription.MedicationTime> dataList) {
        this.dataList = dataList;
    }

    /**
     * The argument replaces the shown list and a redraw is requested.
     */
    public void setNewData(List<HerbsPrescription.MedicationTime> newDataList){
        this.dataList = newDataList;
        notifyChange();
    }

    @Override
    protected View createView(Context context, FlowLayout parent, int position) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
        TextView tvContent = rootView.findViewById(R.id.tv_content);
        HerbsPrescription.MedicationTime medicationTime = dataList.get(position);
        // The default grey style is set unconditionally before the selection check. Each new view
        // therefore starts unselected unless isSelect() is true.
        tvContent.setBackgroundResource(R.drawable.bg_white_srk_bfc0c2_r15);
        tvContent.setTextColor(context.getResources().getColor(R.color.text_5F6163));
        if (medicationTime.isSelect()){
            tvContent.setBackgroundResource(R.drawable.bg_white_srk_c44545_r15);
            tvContent.setTextColor(context.getResources().getColor(R.color.color_C44545));
        }
        tvContent.setText(medicationTime.getContent());
        return rootView;
    }

    @Override
    public int getItemCount() {
        // A null list gives a count of zero.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // A null or empty list returns null here instead of throwing an index error.
        if (CollectionUtils.isEmpty(dataList)) {
            return null;
        }
        return dataList.get(position);
    }
}
