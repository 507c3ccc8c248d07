/*
 * Lists the drugs of a previous prescription, each row numbered from 1 with a red index before the
 * drug name. It builds the same usage sentence as the finished-prescription adapter and shows the
 * amount as "x" plus the value. The divider under the last row is hidden. The list comes only from
 * the constructor, so updates must change that same list and then notify.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.zenrilix.common.network.entiry.prescription.LastPrescriptionDetailData;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;

import java.util.List;

public class PrecriptionDrugDetailAdapter extends RecyclerView.Adapter<PrecriptionDrugDetailAdapter.ViewHolder> {
    Activity activity;
    private List<LastPrescriptionDetailData.DataBean.DrugsBean.DrugListBean> mData;
    protected Context context;

    public PrecriptionDrugDetailAdapter(List<LastPrescriptionDetailData.DataBean.DrugsBean.DrugListBean> mData, Context context, Activity activity) {
        this.mData = mData;
        this.context = context;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.drugs_detail_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        LastPrescriptionDetailData.DataBean.DrugsBean.DrugListBean itemsBean = mData.get(position);
        // SpanUtils colors only the text appended just before setForegroundColor. So at position 0
        // the "1." is drawn in #FF4D4D and the drug name keeps the view's default color.
        SpanUtils.with(holder.tvDrugName).append((position + 1) + ".").setForegroundColor(Color.parseColor("#FF4D4D")).append(itemsBean.getSpuName()).create();

        // Visibility is set in both branches because recycled holders may carry a remark from
        // another row.
        if (!StringUtils.isEmpty(itemsBean.getDescription())) {
            holder.tv_bz.setVisibility(View.VISIBLE);
            holder.tv_bz.setText("备注:" + itemsBean.getDescription());
        } else {
            holder.tv_bz.setVisibility(View.GONE);
        }
        StringBuilder builder = new StringBuilder();
        // "每次" is only added when a method is present. Without one, the dosage part stands alone,
        // e.g. "适量;" or ";".
        if (!StringUtils.isEmpty(itemsBean.getUsageTimeAndMethod())) {
            builder.append("用法用量:" + itemsBean.getUsageTimeAndMethod() + ";每次");
        }
        if (itemsBean.isAppropriateDosage()) {
            builder.append("适量;");
        } else {
            if (!StringUtils.isEmpty(itemsBean.getUsageDosage())) {
                builder.append(StringUtils.stripTrailingZeros(itemsBean.getUsageDosage()));
            }
            // A missing sku still ends the dosage part with ";", so the frequency that follows
            // stays separated.
            if (!StringUtils.isEmpty(itemsBean.getSku())) {
                builder.append(itemsBean.getSku() + ";");
            } else {
                builder.append(";");
            }
        }

        if (!StringUtils.isEmpty(itemsBean.getUsageFrequency())) {
            builder.append(itemsBean.getUsageFrequency() + ";");
        }
        holder.tvUsage.setText(builder.toString());
        // Only the final row hides its divider. With three rows, positions 0 and 1 show the line
        // and position 2 does not. Rows appended later need the old last row rebound to show its
        // line again.
        if (position == mData.size() - 1) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
        // The count here comes from getAmount, unlike the finished adapter, which uses getNumber.
        holder.tvDrugsNumber.setText("x" + itemsBean.getAmount());

    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_drug_name)
        TextView tvDrugName;
        @BindView(R.id.tv_usage)
        TextView tvUsage;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_drugs_number)
        TextView tvDrugsNumber;
        @BindView(R.id.tv_bz)
        TextView tv_bz;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
