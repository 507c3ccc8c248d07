/*
 * Supplies the chips of a flow layout that lists history diagnoses, each chip showing a diagnosis
 * name. A chip is styled as selected or unselected from the item's selected flag. The flow layout
 * reads the count and builds each chip through createView, and the list is kept by reference and
 * read on every call.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.CollectionUtils;
import com.zenrilix.common.api.OnLineInterface;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.ui.flowlayout.FlowLayout;
import com.zenrilix.common.ui.flowlayout.FlowLayoutAdapter;
import com.zenrilix.doctorapp.R;

import java.util.List;

public class FlowHistoryDiagnosisAdapter extends FlowLayoutAdapter {

    private List<BasicResponse.HistoryDiagnosticRsp> dataList;

    private int bus;

    public FlowHistoryDiagnosisAdapter(List<BasicResponse.HistoryDiagnosticRsp> dataList, int bus) {
        this.dataList = dataList;
        this.bus = bus;
    }

    @Override
    protected View createView(Context context, FlowLayout flowLayout, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_history_diagnosis, flowLayout, false);
        TextView text = view.findViewById(R.id.tvText);
        ConstraintLayout clRoot = view.findViewById(R.id.clRoot);

        // The position must be below getItemCount, since the list is indexed directly.
        BasicResponse.HistoryDiagnosticRsp rsp = dataList.get(position);

        text.setText(rsp.getDiagnosisName());

        // The unselected background and text color are applied first and replaced only when the
        // item is selected, so each chip ends up with exactly one of the two styles.
        clRoot.setBackgroundResource(R.drawable.bg_f4f5f7_r50);
        text.setTextColor(Color.parseColor("#5F6163"));
        if(rsp.getSelected()){
            clRoot.setBackgroundResource(R.drawable.bg_ffe9e9_str_ffd7d7_r50);
            text.setTextColor(Color.parseColor("#FC7373"));
        }
        return view;
    }

    private OnLineInterface onLineInterface;
    @Override
    public int getItemCount() {
        // A null list yields no chips.
        return dataList == null ? 0 : dataList.size();
    }
    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list instead of indexing. For a non-empty list, the
        // position must still be in range.
        return CollectionUtils.isEmpty(dataList) ? null :  dataList.get(position);
    }

}
