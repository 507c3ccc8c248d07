/*
 * Shows a doctor's prescription history as a RecyclerView list, one row per record, and reports
 * "set as common" taps to a listener supplied by the caller. Each bind fills the time, diagnosis,
 * patient name and a colored status label, then builds a nested drug list for the row. The submit
 * button is shown or hidden by comparing the logged-in user id with the record's opening-doctor id
 * and doctor id. Tapping the look label logs a page event and opens the prescription detail
 * screen. Data and context can be swapped later through setmData, which redraws every row.
 */
package com.zenrilix.doctorapp.ui.main.sl.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.common.utils.InquiryCopyUtil;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.ui.main.medicineprescription.OpenRxModeHelper;
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.HistoryDrugsItemListAdapter;
import com.zenrilix.doctorapp.ui.main.medicineprescription.bean.HistoryDrugsListData;
import com.zenrilix.doctorapp.ui.main.medicineprescription.drugdetail.WesternPrescriptionDetailActivity;
import com.zenrilix.doctorapp.util.FullyLinearLayoutManager;

import java.util.List;

public class PresHistoryAdapter extends RecyclerView.Adapter<PresHistoryAdapter.ViewHolder> {

    protected Context context;
    /**
     * May be null, in which case the list shows no rows; it is the caller's list, not a copy.
     */
    private List<HistoryDrugsListData.DataDTO.RecordsDTO> mData;
    OnAddClickListener onAddClickListener;
    OnReduceClickListener onReduceClickListener;

    /**
     * Stays null until setOnItemsClickListener is called; taps on the submit button are ignored
     * while it is null.
     */
    OnItemClickListener onItemClickListener;
    
    public PresHistoryAdapter(List<HistoryDrugsListData.DataDTO.RecordsDTO> data, Context con) {
        this.mData = data;
        this.context = con;

    }

    /**
     * Replaces both list and context and refreshes all rows at once, with no per-item change
     * notifications.
     */
    public void setmData(List<HistoryDrugsListData.DataDTO.RecordsDTO> data, Context con) {
        this.mData = data;
        this.context = con;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; false leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_manager_history_western_pres, parent, false);
        InquiryCopyUtil.applyToViewTree(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // position comes from RecyclerView and must be below mData.size(), which getItemCount
        // guarantees when mData is unchanged since the last notify.
        final HistoryDrugsListData.DataDTO.RecordsDTO recordsBean = mData.get(position);
        // True unless the helper finds the logged-in doctor opened this record with a different or
        // missing doctor id; it decides whether the submit button is shown.
        boolean isSelfOperated = !isSelfOperatedCollaborativePrescription(recordsBean);
        if (!StringUtils.isEmpty(recordsBean.getCreateTime())) {
            // Drops the last three characters of createTime, e.g. "2020-01-01 10:20:30" becomes
            // "2020-01-01 10:20"; a value shorter than three characters throws. Rows with an empty
            // time show no time text.
            holder.tvTime.setText(recordsBean.getCreateTime().substring(0, recordsBean.getCreateTime().length() - 3));
        } else {
            holder.tvTime.setText("");
        }
        if (!StringUtils.isEmpty(recordsBean.getClinicalDiagnosis())) {
            holder.tvClinicalDiagnosis.setText(recordsBean.getClinicalDiagnosis());
        } else {
            holder.tvClinicalDiagnosis.setText("");
        }
        if (recordsBean.getStatus() != null) {
            LogUtils.d("Status = " + recordsBean.getStatus());
            // Advice-mode records use fixed literal labels, while the rest use the prescribe_state
            // string resources; the color depends only on the status code.
            boolean adviceMode = OpenRxModeHelper.isAdviceMode(recordsBean.getOpenRxType());
            switch (recordsBean.getStatus()) {
                case 0:
                    holder.tv_state.setText(adviceMode ? "待使用" : context.getString(R.string.prescribe_state_0));
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.color_FF6D00));
                    break;
                case 10:
                    holder.tv_state.setText(adviceMode ? "已下单" : context.getString(R.string.prescribe_state_10));
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.color_FF6D00));
                    break;
                case 20:
                    holder.tv_state.setText(adviceMode ? "已购买" : context.getString(R.string.prescribe_state_20));
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.color_87E03C));
                    break;
                case 30:
                    holder.tv_state.setText(adviceMode ? "已失效" : context.getString(R.string.prescribe_state_30));
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.text_gray_C0C5C9));
                    break;
                // Codes 40 and 41 share one label and the gray color.
                case 40:
                case 41:
                    holder.tv_state.setText(adviceMode ? "已作废" : context.getString(R.string.prescribe_state_40));
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.text_gray_C0C5C9));
                    break;
                // Any unlisted code clears the label but still applies the gray color.
                default: //其他状态
                    holder.tv_state.setText("");
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.text_gray_C0C5C9));
                    break;
            }
        }
        holder.tv_patient_name.setText(recordsBean.getPatientName());
        holder.tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PRESCRIPTION_MANAGEMENT, "查看处方");
                // The mode argument is 2 for forbidden-mode records and 1 otherwise, and the open
                // type is passed through unchanged.
                WesternPrescriptionDetailActivity.newIntent(context,
                        recordsBean.getOrderNo(),
                        OpenRxModeHelper.isForbiddenMode(recordsBean.getOpenRxType()) ? 2 : 1,
                        recordsBean.getOpenRxType(),
                        null);
            }
        });
        // With no drugs the nested list is cleared.
        if (recordsBean.getDrugs() != null) {
            // A fresh layout manager and drug adapter are made on every bind, so a recycled row
            // never shows the drugs of its previous record.
            holder.rvDrugsList.setLayoutManager(new FullyLinearLayoutManager(context));
            HistoryDrugsItemListAdapter historyDrugsItemListAdapter = new HistoryDrugsItemListAdapter(recordsBean.getDrugs(), context);
            holder.rvDrugsList.setAdapter(historyDrugsItemListAdapter);
        } else {
            holder.rvDrugsList.setAdapter(null);
        }

        // Must run before the branches below, since a recycled holder may still carry the
        // visibility of an earlier row.
        holder.tvSubmit.setVisibility(isSelfOperated ? View.VISIBLE : View.GONE);
        // Rows already marked common get the muted style and report isNormal true; the value and
        // position passed are those captured at this bind.
        if (isSelfOperated && recordsBean.getAddOftenUse()) {
            holder.tvSubmit.setTextColor(context.getResources().getColorStateList(R.color.gray_text_color));
            Drawable drawable = context.getResources().getDrawable(R.drawable.bg_fc2027_black);
            holder.tvSubmit.setBackgroundDrawable(drawable);
            holder.tvSubmit.setText("已设为常用");
            holder.tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(position, recordsBean.getClinicalDiagnosis(), true);
                }
            });
        } else if (isSelfOperated) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.bg_fc2027_8);
            holder.tvSubmit.setTextColor(context.getResources().getColorStateList(R.color.FC2027));
            holder.tvSubmit.setBackgroundDrawable(drawable);
            holder.tvSubmit.setEnabled(true);//是否可以点击
            holder.tvSubmit.setText("设为常用");
            holder.tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(position, recordsBean.getClinicalDiagnosis(), false);
                }
            });
        }
    }

    /**
     * Example: login id "12", openRxDrId "12", doctorId "34" gives true, so the button is hidden;
     * doctorId "12" gives false and the button shows. A null item or any id that fails to parse
     * gives false.
     */
    private boolean isSelfOperatedCollaborativePrescription(HistoryDrugsListData.DataDTO.RecordsDTO item) {
        if (item == null) {
            return false;
        }
        Long currentDoctorId = parseLongSafely(UserDao.getLoginUserId());
        Long collaboratorDoctorId = parseLongSafely(item.getDoctorId());
        Long openRxDoctorId = parseLongSafely(item.getOpenRxDrId());
        return currentDoctorId != null
                && openRxDoctorId != null
                && currentDoctorId.equals(openRxDoctorId)
                && (collaboratorDoctorId == null || !currentDoctorId.equals(collaboratorDoctorId));
    }

    /**
     * Turns null, empty or non-numeric text such as "12a" into null instead of throwing, so the id
     * comparisons above treat it as absent.
     */
    private Long parseLongSafely(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero rows rather than throwing.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Fields are filled by ButterKnife through the generated binding class, using the ids in the
     * BindView annotations.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_clinicalDiagnosis)
        TextView tvClinicalDiagnosis;
        @BindView(R.id.rv_drugs_list)
        RecyclerView rvDrugsList;
        @BindView(R.id.tv_submit)
        TextView tvSubmit;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_patient_name)
        TextView tv_patient_name;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_look)
        TextView tv_look;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Stores the listener for OnAddClickListener callbacks; passing null clears it.
     */
    public void setOnAddClickListener (OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public interface OnAddClickListener {
        void onAddClick(String name, String spec, String usage, String operation, int status);
    }

    /**
     * Stores the listener for OnReduceClickListener callbacks; passing null clears it.
     */
    public void setOnReduceClickListener (OnReduceClickListener onReduceClickListener) {
        this.onReduceClickListener = onReduceClickListener;
    }

    public interface OnReduceClickListener {
        void onReduceClick(String name, String spec, String usage, String operation, int status);
    }
    /**
     * 设置点击事件
     */
    public void setOnItemsClickListener(PresHistoryAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * position is the bound row, value is its clinical diagnosis, and isNormal is true when the
     * row was already marked common at bind time.
     */
    public interface OnItemClickListener { // 提供给外面的调用
        void onItemClick(int position, String value, boolean isNormal);
    }

    /**
     * Carries a name and the row position for a delete action.
     */
    public interface OnDeleteClickListener { // 添加删除操作回调接口
        void onDeleteClick(String name, int position);
    }
}
