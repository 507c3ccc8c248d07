/*
 * Shows saved prescription templates in a RecyclerView, one row per record with its name, clinical
 * diagnosis and a nested list of drugs. Each bind fills a possibly recycled row from the record at
 * that position. It switches the action label and edit icon on the record's edit flag, and reuses
 * the row's existing WesternDrugsAdapter when there is one. Taps on the action label are passed to
 * the item click listener with the row's position.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrilix.common.network.entiry.prescription.herbs.UserPreMultipleData;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;

import java.util.List;

public class MyTemplatePreInLibraryAdapter extends RecyclerView.Adapter<MyTemplatePreInLibraryAdapter.ViewHolder> {
    protected Context context;
    /**
     * The caller's list is kept by reference, so the caller's later changes show only after a
     * notify call on this adapter.
     */
    private List<UserPreMultipleData.RecordsDTO> mData;
    OnAddClickListener onAddClickListener;
    OnReduceClickListener onReduceClickListener;
    OnItemClickListener onItemClickListener;



    /**
     * 构造函数
     *
     * @param data
     */
    public MyTemplatePreInLibraryAdapter(List<UserPreMultipleData.RecordsDTO> data, Context context) {
        mData = data;
        this.context = context;
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; parent is still passed
     * so the row's layout params are resolved.
     */
    @Override
    public MyTemplatePreInLibraryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        View view = LayoutInflater.from(context).inflate(R.layout.item_used_drugs_list, parent, false);
        // 实例化viewholder
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyTemplatePreInLibraryAdapter.ViewHolder holder, final int position) {
        // 绑定数据
        UserPreMultipleData.RecordsDTO recordsDTO = mData.get(position);
        // Both branches set both views because holders are recycled. In edit mode the label reads
        // delete and the icon shows; otherwise it reads use and the icon is removed from layout.
        if (recordsDTO.isEdit()) {
            holder.tvSubmit.setText("删除");
            holder.ivEditIcon.setVisibility(View.VISIBLE);
        }else {
            holder.ivEditIcon.setVisibility(View.GONE);
            holder.tvSubmit.setText("使用");
        }
        // Each branch sets the text, so a recycled row never keeps the previous record's name or
        // diagnosis.
        if (!StringUtils.isEmpty(recordsDTO.getPrescriptionName())){
            holder.tvPrescriptioName.setText(recordsDTO.getPrescriptionName());
        }else {
            holder.tvPrescriptioName.setText("");
        }
        if (!StringUtils.isEmpty(recordsDTO.getClinicalDiagnosis())){
            holder.tvClinicalDiagnosis.setText(recordsDTO.getClinicalDiagnosis());
        }else {
            holder.tvClinicalDiagnosis.setText("");
        }
        // When the drug list is null the nested RecyclerView's adapter is cleared so that it does
        // not show the previous row's drugs.
        if (recordsDTO.getDrugListItem() != null) {
            // The layout manager is set only on a holder's first bind with drugs. Nested scrolling
            // is turned off so the inner list does not scroll on its own inside the outer one.
            if (holder.rvDrugsList.getLayoutManager()==null){
                holder.rvDrugsList.setLayoutManager(new LinearLayoutManager(context));
                holder.rvDrugsList.setNestedScrollingEnabled(false);
            }
            RecyclerView.Adapter adapterRf = holder.rvDrugsList.getAdapter();
            // An existing drug adapter is reused by swapping in this record's list and refreshing.
            // A new one is made on first bind, or after an earlier bind set the adapter to null.
            if (adapterRf instanceof WesternDrugsAdapter) {
                WesternDrugsAdapter adapter = (WesternDrugsAdapter) adapterRf;
                adapter.setList(recordsDTO.getDrugListItem());
                adapterRf.notifyDataSetChanged();
            }else {
                WesternDrugsAdapter westernDrugsAdapter = new WesternDrugsAdapter(recordsDTO.getDrugListItem());
                holder.rvDrugsList.setAdapter(westernDrugsAdapter);
            }
        } else {
            holder.rvDrugsList.setAdapter(null);
        }

        // The listener field is read at tap time, so a listener set after binding still works, and
        // with no listener a tap does nothing.
        holder.tvSubmit.setOnClickListener(view -> {
            if (onItemClickListener!=null){
                onItemClickListener.onItemClick(position);
            }
        });
    }

    // 获取数据的数量
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called.
        return mData != null ? mData.size() : 0;
    }

    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are filled by ButterKnife.bind in the constructor and stay set for the
         * holder's life.
         */
        @BindView(R.id.tv_prescriptioName)
        TextView tvPrescriptioName;
        @BindView(R.id.tv_clinicalDiagnosis)
        TextView tvClinicalDiagnosis;
        @BindView(R.id.rv_drugs_list)
        RecyclerView rvDrugsList;
        @BindView(R.id.tv_submit)
        TextView tvSubmit;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.ivEditIcon)
        ImageView ivEditIcon;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener){
        this.onAddClickListener = onAddClickListener;
    }
    public interface OnAddClickListener{
        void onAddClick(String goodId,String goodName,String inventory,String goodNumber, int position);
    }
    public void setOnReduceClickListener(OnReduceClickListener onReduceClickListener){
        this.onReduceClickListener = onReduceClickListener;
    }
    public interface OnReduceClickListener{
        void onReduceClick(String goodId,String goodName,String inventory,String goodNumber, int position);
    }
    public interface OnDeleteClickListener{
        void onDeleteClick(String goodId,int position);
    }
    /**
     * Receives the position of the row whose action label was tapped. Depending on the record's
     * edit flag that label reads use or delete.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setOnItemsClickListener(OnItemClickListener itemClickListener){
        this.onItemClickListener = itemClickListener;
    }
}
