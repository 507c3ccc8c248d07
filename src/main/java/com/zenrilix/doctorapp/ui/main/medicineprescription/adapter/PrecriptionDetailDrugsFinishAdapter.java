/*
 * Shows the drugs of a finished prescription in a RecyclerView. Each RecordsBean becomes one row
 * with the drug name, an optional remark line, a usage sentence and an "x" count. The adapter
 * reads whatever list it was last given, either through the constructor or through setmData. It
 * inflates item_prescription_finish per holder and fills the fields bound by ButterKnife.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrilix.common.network.entiry.prescription.RecordsBean;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;

import java.util.List;

public class PrecriptionDetailDrugsFinishAdapter extends RecyclerView.Adapter<PrecriptionDetailDrugsFinishAdapter.ViewHolder> {
    Activity activity;
    private List<RecordsBean> mData;
    protected Context context;

    public PrecriptionDetailDrugsFinishAdapter(List<RecordsBean> mData, Context context, Activity activity) {
        this.mData = mData;
        this.context = context;
        this.activity = activity;
    }

    /**
     * Swaps in the list reference and contexts, then redraws every row. Later edits to the same
     * list still need a notify call from the caller before they show.
     */
    public void setmData(List<RecordsBean> mData, Context context, Activity activity) {
        this.mData = mData;
        this.context = context;
        this.activity = activity;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated with the stored context, not the parent's, so the context passed
        // in decides theming.
        View view = LayoutInflater.from(context).inflate(R.layout.item_prescription_finish, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        RecordsBean itemsBean = mData.get(position);
        holder.tvDrugName.setText(itemsBean.getSpuName());
        // Rows are recycled, so the remark view is set to VISIBLE or GONE on every bind. Otherwise
        // a row without a description could keep an older remark.
        if (!StringUtils.isEmpty(itemsBean.getDescription())) {
            holder.tv_bz.setVisibility(View.VISIBLE);
            holder.tv_bz.setText("备注:" + itemsBean.getDescription());
        } else {
            holder.tv_bz.setVisibility(View.GONE);
        }
        // The usage sentence is built from up to four pieces, each ending in ";". For example, a
        // method of "口服", not appropriate-dosage, an empty dosage and an empty sku give
        // "用法用量:口服;每次;". With no method, the text starts directly with the dosage part, and can be
        // just ";".
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(itemsBean.getUsageTimeAndMethod())) {
            builder.append("用法用量:" + itemsBean.getUsageTimeAndMethod() + ";每次");
        }
        // The appropriate-dosage flag replaces dosage and sku entirely. Otherwise a ";" is always
        // added, even when both are empty.
        if (itemsBean.isAppropriateDosage()) {
            builder.append("适量;");
        } else {
            if (!StringUtils.isEmpty(itemsBean.getUsageDosage())) {
                builder.append(StringUtils.stripTrailingZeros(itemsBean.getUsageDosage()));
            }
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
        holder.tv_drugs_number.setText("x" + itemsBean.getNumber());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return mData != null ? mData.size() : 0;
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_drug_name)
        TextView tvDrugName;
        @BindView(R.id.tv_usage)
        TextView tvUsage;
        @BindView(R.id.tv_drugs_number)
        TextView tv_drugs_number;
        @BindView(R.id.tv_bz)
        TextView tv_bz;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
