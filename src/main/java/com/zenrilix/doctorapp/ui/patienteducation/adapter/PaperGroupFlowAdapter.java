/*
 * Supplies label chips to a flow layout from a list of self-created paper groups. createView
 * builds one chip per position. It styles the chip as selected or not from the item's select flag
 * and writes the label name, adding the count when one applies. getItemCount and getItem treat a
 * null or empty list as having no items.
 */
package com.zenrilix.doctorapp.ui.patienteducation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.CollectionUtils;
import com.zenrilix.common.api.OnLineInterface;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.ui.flowlayout.FlowLayout;
import com.zenrilix.common.ui.flowlayout.FlowLayoutAdapter;
import com.zenrilix.doctorapp.R;

import java.util.List;

public class PaperGroupFlowAdapter extends FlowLayoutAdapter {

    private List<BasicResponse.PapersSelfRes> dataList;// 自建列表
    private OnLineInterface onLineInterface;
    public PaperGroupFlowAdapter(List<BasicResponse.PapersSelfRes> dataList) {
        this.dataList = dataList;
    }

    @Override
    protected View createView(Context context, FlowLayout parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_paper_label, parent, false);
        TextView tvContent = view.findViewById(R.id.tv_content);
        BasicResponse.PapersSelfRes papersSelfRes = dataList.get(position);
        // 未选中背景
        tvContent.setBackgroundResource(R.drawable.bg_f8f8f8_r20);
        tvContent.setTextColor(context.getResources().getColor(R.color.text_5F6163));
        if (Boolean.TRUE.equals(papersSelfRes.isSelect())) {
            // 选中背景
            tvContent.setBackgroundResource(R.drawable.bg_fff0f0_stk_ff6767_r20);
            tvContent.setTextColor(context.getResources().getColor(R.color.color_FF6767));
        }
        // 标签名称 标签数量
        StringBuilder sb = new StringBuilder();
        sb.append(papersSelfRes.getLabelName());
        // The count is added only when the label id is present and not 999 and a count exists. For
        // example, name Diet, id 3 and count 5 give "Diet 5", while id 999 gives "Diet".
        if (papersSelfRes.getLabelId() != null
                && papersSelfRes.getLabelId() != 999
                && papersSelfRes.getCnt() != null) {
            sb.append(" ");
            sb.append(papersSelfRes.getCnt());
        }
        tvContent.setText(sb);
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
        return dataList.get(position);
    }
}
