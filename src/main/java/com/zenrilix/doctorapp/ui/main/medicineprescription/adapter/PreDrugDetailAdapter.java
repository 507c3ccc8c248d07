/*
 * Read-only RecyclerView adapter that lists the drugs of a prescription (BasicResponse.PreDrug) as
 * numbered rows. Each bind builds the name line with a colored index, an optional note, a usage
 * sentence assembled from several optional fields, and an "x" amount. It hides the divider under
 * the last row. It has no click handling, and the list is fixed at construction.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.zenrilix.common.extensions.SafeExtensionsKt;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;

import java.util.List;

public class PreDrugDetailAdapter extends RecyclerView.Adapter<PreDrugDetailAdapter.ViewHolder>{

    protected Context context;
    private List<BasicResponse.PreDrug> mData;
    private Activity activity;

    public PreDrugDetailAdapter(List<BasicResponse.PreDrug> mData, Context context, Activity activity) {
        this.mData = mData;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.drugs_detail_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        BasicResponse.PreDrug Drug = mData.get(position);
        // The prefix is the one-based index in red (#FF4D4D), followed by the drug name; position
        // 0 shows "1.".
        SpanUtils.with(holder.tvDrugName).append(position+1+".").setForegroundColor(Color.parseColor("#FF4D4D")).append(Drug.getSpuName()).create();

        // The note row is shown only for a non-empty description and is otherwise GONE, so it
        // takes no space.
        if(!StringUtils.isEmpty(Drug.getDescription())){
            holder.tv_bz.setVisibility(View.VISIBLE);
            holder.tv_bz.setText("备注:"+Drug.getDescription());
        }else{
            holder.tv_bz.setVisibility(View.GONE);
        }

        // The usage text is assembled piece by piece. Method "A", dosage 2, sku "B" and frequency
        // "C" give "用法用量:A;每次2B;C;". Without a method, the text starts directly with the dosage,
        // such as "2B;C;".
        StringBuilder builder = new StringBuilder();
        if(!StringUtils.isEmpty(Drug.getUsageTimeAndMethod())){
            builder.append("用法用量:"+ Drug.getUsageTimeAndMethod() + ";每次");
        }

        // The null check guards the Boolean unboxing. When the flag is set, the "适量" text replaces
        // the dosage and sku.
        if(Drug.getAppropriateDosage() != null && Drug.getAppropriateDosage()){
            builder.append("适量;");
        }else{
            // usageDosage is passed through getOrZero before being appended.
            builder.append(SafeExtensionsKt.getOrZero(Drug.getUsageDosage()));
            if(!StringUtils.isEmpty(Drug.getSku())){
                builder.append(Drug.getSku() + ";");
            }else{
                builder.append(";");
            }
        }

        if(!StringUtils.isEmpty(Drug.getUsageFrequency())){
            builder.append(Drug.getUsageFrequency() + ";");
        }
        holder.tvUsage.setText(builder.toString());

        // The divider is hidden only under the final row, so it separates items but does not trail
        // the list.
        if(position == mData.size()-1){
            holder.viewLine.setVisibility(View.GONE);
        }else{
            holder.viewLine.setVisibility(View.VISIBLE);
        }

        holder.tvDrugsNumber.setText("x"+ Drug.getAmount());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Row views of drugs_detail_item, filled by ButterKnife.bind through the generated binding
     * class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_drug_name)
        TextView tvDrugName;

        @BindView(R.id.tv_drugs_number)
        TextView tvDrugsNumber;

        @BindView(R.id.tv_usage)
        TextView tvUsage;

        @BindView(R.id.view_line)
        View viewLine;

        @BindView(R.id.tv_bz)
        TextView tv_bz;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
