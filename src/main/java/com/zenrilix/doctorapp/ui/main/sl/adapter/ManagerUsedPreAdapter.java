/*
 * Renders the list of prescriptions saved for common use, with view type 1 for western records and
 * view type 2 for herbal ones, each filled in convert from one RecordsDTO. Stable ids come from
 * getItemId, which reads each record's prescription number. For western rows the inner drug list
 * reuses its layout manager and adapter across rebinds. Taps on the remove and edit views go to
 * the child click listener, and each record's isEdit flag swaps the edit text for an edit icon.
 */
package com.zenrilix.doctorapp.ui.main.sl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenrilix.common.base.BaseMultiAdapter;
import com.zenrilix.common.base.BaseViewHolder;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.common.network.entiry.prescription.herbs.UserPreMultipleData;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.databinding.ItemUsedHerbsPrescriptionBinding;
import com.zenrilix.doctorapp.databinding.ItemUsedWesternBinding;
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.WesternDrugsAdapter;

import java.util.List;

public class ManagerUsedPreAdapter extends BaseMultiAdapter<UserPreMultipleData.RecordsDTO> {

    private Context context;

    /**
     * Stable ids are turned on here, so getItemId must return the same value for the same record
     * across data refreshes.
     */
    public ManagerUsedPreAdapter(Context context, List<UserPreMultipleData.RecordsDTO> list) {
        super(list);
        LogCUtils.d("PreManagerUsedAdapter");
        this.context = context;
        setHasStableIds(true);
        addViewBinding(1, ItemUsedWesternBinding::inflate);
        addViewBinding(2, ItemUsedHerbsPrescriptionBinding::inflate);
        addChildClickViewIds(R.id.tvRemove,R.id.tvEdit);
    }

    @Override
    public long getItemId(int position) {
        // The number is turned into text and parsed back. When it is null, String.valueOf gives
        // "null", the parse throws, and the id becomes the hash of that text.
        Long prescriptionNo = getData().get(position).getPrescriptionNo();
        try {
            // 尝试直接转换，适用于长号码
            return Long.parseLong(String.valueOf(prescriptionNo));
        } catch (Exception e) {
            // 从其他类型或使用哈希作为备选方案
            return String.valueOf(prescriptionNo).hashCode();
        }
    }

    @Override
    protected void convert(BaseViewHolder<ViewBinding> holder, UserPreMultipleData.RecordsDTO model) {
        // Every conditional view is reset first because rows are recycled between records.
        ViewBinding binding_2 = holder.getBinding_2();
        if (binding_2 instanceof ItemUsedWesternBinding){
            ItemUsedWesternBinding itemUsedWesternBinding = (ItemUsedWesternBinding) binding_2;


            itemUsedWesternBinding.tvPrescriptionName.setText("");
            if (!TextUtils.isEmpty(model.getPrescriptionName())){
                itemUsedWesternBinding.tvPrescriptionName.setText(model.getPrescriptionName());
            }


            itemUsedWesternBinding.tvClinicalDiagnosis.setText("");
            if (!StringUtils.isEmpty(model.getClinicalDiagnosis())){
                itemUsedWesternBinding.tvClinicalDiagnosis.setText(model.getClinicalDiagnosis());
            }
            // Uses drugListItem, not drugs. A null list detaches the inner adapter so a recycled
            // row shows no drugs.
            if (model.getDrugListItem() != null ) {
                // 优化：避免重复创建 LayoutManager
                if (itemUsedWesternBinding.rvDrugs.getLayoutManager() == null) {
                    itemUsedWesternBinding.rvDrugs.setLayoutManager(new LinearLayoutManager(context));
                    itemUsedWesternBinding.rvDrugs.setNestedScrollingEnabled(false); // 优化嵌套滚动性能
                }

                // 检查是否已有Adapter，避免重复创建
                RecyclerView.Adapter existingAdapter = itemUsedWesternBinding.rvDrugs.getAdapter();
                if (existingAdapter instanceof WesternDrugsAdapter) {
                    // 更新现有Adapter的数据而不是重新创建
                    ((WesternDrugsAdapter) existingAdapter).setList(model.getDrugListItem());
                    // The existing inner adapter is given this record's list and redrawn, so a
                    // recycled row shows the new record's drugs without creating a new adapter.
                    existingAdapter.notifyDataSetChanged();
                } else {
                    // 创建新的Adapter
                    WesternDrugsAdapter drugsListAdapter = new WesternDrugsAdapter(model.getDrugListItem());
                    itemUsedWesternBinding.rvDrugs.setAdapter(drugsListAdapter);
                }
            } else {
                itemUsedWesternBinding.rvDrugs.setAdapter(null);
            }
            // 编辑不显示按钮
            itemUsedWesternBinding.ivEditIcon.setVisibility(View.GONE);
            // Default state is the edit text visible and the icon hidden. isEdit swaps them.
            itemUsedWesternBinding.tvEdit.setVisibility(View.VISIBLE);
            if (model.isEdit()){
                itemUsedWesternBinding.ivEditIcon.setVisibility(View.VISIBLE);
                itemUsedWesternBinding.tvEdit.setVisibility(View.GONE);
            }

        }else if (binding_2 instanceof ItemUsedHerbsPrescriptionBinding){
            ItemUsedHerbsPrescriptionBinding itemUsedHerbsPrescriptionBinding = (ItemUsedHerbsPrescriptionBinding) binding_2;
            // The edit state is reset first, the same way as in the western row, so a recycled row
            // does not keep the icon.
            itemUsedHerbsPrescriptionBinding.ivEditIcon.setVisibility(View.GONE);
            itemUsedHerbsPrescriptionBinding.tvEdit.setVisibility(View.VISIBLE);
            if (model.isEdit()){
                itemUsedHerbsPrescriptionBinding.ivEditIcon.setVisibility(View.VISIBLE);
                itemUsedHerbsPrescriptionBinding.tvEdit.setVisibility(View.GONE);
            }
            itemUsedHerbsPrescriptionBinding.tvPrescriptionName.setText("");
            if (!TextUtils.isEmpty(model.getPrescriptionName())){
                itemUsedHerbsPrescriptionBinding.tvPrescriptionName.setText(model.getPrescriptionName());
            }


            // Dosage types other than 1 and 2 leave the previous label in place.
            switch (model.getDosageType()){
                case 1:
                    itemUsedHerbsPrescriptionBinding.tvDosageType.setText("中药饮片");
                    break;
                case 2:
                    itemUsedHerbsPrescriptionBinding.tvDosageType.setText("中药颗粒");
                    break;
            }

            itemUsedHerbsPrescriptionBinding.tvDiagnosis.setText(model.getClinicalDiagnosis());
            itemUsedHerbsPrescriptionBinding.tvDialectical.setText(model.getDialectic());

            // Uses drugListItem, where the history adapter uses drugs.
            List<UserPreMultipleData.RecordsDTO.DrugListItemDTO> drugListItem = model.getDrugListItem();
            // Builds the same summary as the history adapter: at most three "name amount g"
            // entries, a drugCount suffix above three, and a dose-count line when usage dosage
            // data exists.
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; drugListItem != null && i < drugListItem.size(); i++) {
                if (i < 3) {
                    stringBuilder.append(drugListItem.get(i).getSpuName());
                    stringBuilder.append(drugListItem.get(i).getAmount());
                    stringBuilder.append("g,");
                }
            }

            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }


            if (model.getDrugCount() > 3) {
                stringBuilder.append(" 等" + model.getDrugCount() + "味药材");
            }
            if (model.getDrugUsageDosage() != null) {
                int dosesCount = model.getDrugUsageDosage().getDosesCount();
                stringBuilder.append(" \n共");
                stringBuilder.append(dosesCount);
                stringBuilder.append("剂");
            }

            itemUsedHerbsPrescriptionBinding.tvHerbs.setText(stringBuilder);

        }

    }

}
