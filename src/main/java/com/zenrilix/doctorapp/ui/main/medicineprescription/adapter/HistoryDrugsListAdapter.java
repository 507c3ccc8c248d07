/*
 * Lists history prescription records, one card per record, showing the patient, an optional
 * inquiry patient and relation, the time, diagnosis, status and a nested list of drugs. Because
 * rows are recycled, onBindViewHolder resets or sets each view it touches. It picks labels through
 * OpenRxModeHelper: isForbiddenMode decides the diagnosis title and whether the suggestion title
 * shows, and isAdviceMode decides between literal status texts and string resources. Each card
 * builds its own HistoryDrugsItemListAdapter for the drugs. Of the stored listeners, only the
 * item-click listener is called, when the submit button is tapped.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.common.utils.InquiryCopyUtil;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.ui.main.medicineprescription.OpenRxModeHelper;
import com.zenrilix.doctorapp.ui.main.medicineprescription.bean.HistoryDrugsListData;
import com.zenrilix.doctorapp.util.FullyLinearLayoutManager;

import java.util.List;

public class HistoryDrugsListAdapter extends RecyclerView.Adapter<HistoryDrugsListAdapter.ViewHolder>
{
	/**
	 * Held by reference and indexed directly during bind; null means no rows.
	 */
	private List<HistoryDrugsListData.DataDTO.RecordsDTO> mData;
	protected Context context;
	OnAddClickListener onAddClickListener;
	OnReduceClickListener onReduceClickListener;
	OnItemClickListener onItemClickListener;

	public HistoryDrugsListAdapter(List<HistoryDrugsListData.DataDTO.RecordsDTO> mData, Context context) {
		this.mData = mData;
		this.context = context;
	}

	public interface OnDeleteClickListener
	{
		void onDeleteClick(String diseaseCode, int position);
	}

	public interface OnAddClickListener
	{
		void onAddClick(String fileType, String path, String filePicId, String fileName, int position);
	}

	public interface OnReduceClickListener
	{
		void onReduceClick(String fileType, String path, String filePicId, String fileName, int position);
	}

	public interface OnItemClickListener
	{
		void onItemClick(int position);
	}


	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.item_history_drugs_list, parent, false);
		// Runs once per row view when it is created, not on each bind.
		InquiryCopyUtil.applyToViewTree(view);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position)
	{
		final HistoryDrugsListData.DataDTO.RecordsDTO vo = mData.get(position);

		// Both are hidden first so a recycled row from a record that had them doesn't keep showing
		// them.
		holder.tvInquiryPatient.setVisibility(View.GONE);
		holder.tvRelation.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(vo.getInquiryPatientName())) {
			holder.tvInquiryPatient.setVisibility(View.VISIBLE);
			holder.tvInquiryPatient.setText(vo.getInquiryPatientName());
		}
		if (vo.getLoginUserRela() > 0) { // 有数据只展示数据，不展示默认值
			holder.tvRelation.setVisibility(View.VISIBLE);
			// Codes 1 to 6 map to fixed labels; any other positive code shows the relation view
			// with empty text.
			holder.tvRelation.setText(switch (vo.getLoginUserRela()) {
				case 1 ->
					"本人";
				case 2 ->
					"父母";
				case 3 ->
					"配偶";
				case 4 ->
					"子女";
				case 5 ->
					"亲属";
				case 6 ->
					"朋友";
				default ->
					"";
			});
		}


		if (!StringUtils.isEmpty(vo.getCreateTime())) {
			String time = vo.getCreateTime();
			// Drops the last three characters, so a 19-character time keeps its first 16; the
			// value must have at least three characters or substring throws.
			holder.tvTime.setText(time.substring(0, time.length() - 3));
		}
		// Like the time, an empty value keeps text from a recycled row; an empty diagnosis is cleared.
		if (!(StringUtils.isEmpty(vo.getClinicalDiagnosis()))) {
			holder.tvClinicalDiagnosis.setText(vo.getClinicalDiagnosis());

		} else {
			holder.tvClinicalDiagnosis.setText("");
		}

		// When isForbiddenMode is true, the suggestion title is shown and the diagnosis title uses
		// the first label; otherwise the suggestion title is hidden and the second label is used.
		boolean isPureAdvice = OpenRxModeHelper.isForbiddenMode(vo.getOpenRxType());
		holder.tvSuggestionTitle.setVisibility(isPureAdvice ? View.VISIBLE : View.GONE);
		holder.tvDiagnosisTitle.setText(isPureAdvice? "病情：" : "诊断：");

		// Cleared before the status check so a null status shows no state text instead of a
		// recycled row's text.
		holder.tv_state.setText("");
		if (vo.getStatus() != null) {
			LogUtils.d("Status = " + vo.getStatus());

			// isAdviceMode, not the isForbiddenMode result above, decides between the literal
			// texts below and the prescribe_state string resources.
			boolean isPureAdvice2 = OpenRxModeHelper.isAdviceMode(vo.getOpenRxType());
			// Statuses 40 and 41 share one text; any other code leaves the state text empty.
			switch (vo.getStatus()) {
				case 0: {

					holder.tv_state.setText(isPureAdvice2 ? "待使用" : context.getString(R.string.prescribe_state_0));
					holder.tv_state.setTextColor(context.getResources().getColor(R.color.color_FF6D00));
				}
				break;
				case 10: {

					holder.tv_state.setText(isPureAdvice2 ? "已下单" : context.getString(R.string.prescribe_state_10));
					holder.tv_state.setTextColor(context.getResources().getColor(R.color.color_FF6D00));
				}
				break;
				case 20: {
					holder.tv_state.setText(isPureAdvice2 ? "已购买" : context.getString(R.string.prescribe_state_20));
					holder.tv_state.setTextColor(context.getResources().getColor(R.color.color_87E03C));
				}
				break;
				case 30: {
					holder.tv_state.setText(isPureAdvice2 ? "已失效" : context.getString(R.string.prescribe_state_30));
					holder.tv_state.setTextColor(context.getResources().getColor(R.color.text_gray_C0C5C9));
				}
				break;
				case 40:
				case 41: {
					holder.tv_state.setText(isPureAdvice2 ? "已作废"
							: context.getString(R.string.prescribe_state_40));
					holder.tv_state.setTextColor(context.getResources().getColor(R.color.text_gray_C0C5C9));
				}
				break;
			}
		}

		// Set directly, so a null patient name clears the view.
		holder.tv_patient_name.setText(vo.getPatientName());
		if (vo.getDrugs()!=null) {
			if (vo.getDrugs()!=null) {
				// A new nested adapter is built on every bind; a null drug list clears the nested
				// list.
				holder.rvDrugsList.setLayoutManager(new FullyLinearLayoutManager(context));
				final HistoryDrugsItemListAdapter adapter = new HistoryDrugsItemListAdapter(vo.getDrugs(), context);
				holder.rvDrugsList.setAdapter(adapter);

			}

		} else {
			holder.rvDrugsList.setAdapter(null);
		}

		// Passes the position from this bind unchanged to the listener; a tap does nothing while
		// no listener is set.
		holder.tvSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onItemClickListener != null){
					onItemClickListener.onItemClick(position);
				}


			}
		});
		holder.tvSubmit.setVisibility(View.VISIBLE);



	}

	@Override
	public int getItemCount()
	{
		// A null list gives zero rows, so bind never indexes a null list.
		return mData != null ? mData.size() : 0;
	}

	static class ViewHolder extends RecyclerView.ViewHolder
	{
		@BindView(R.id.tv_submit)
		TextView tvSubmit;
		@BindView(R.id.tv_clinicalDiagnosis)
		TextView tvClinicalDiagnosis;
		@BindView(R.id.tv_suggestion_title)
		TextView tvSuggestionTitle;
		@BindView(R.id.tv_diagnosis_title)
		TextView tvDiagnosisTitle;
		@BindView(R.id.rv_drugs_list)
		RecyclerView rvDrugsList;
		@BindView(R.id.ll)
		LinearLayout ll;
		@BindView(R.id.tv_time)
		TextView tvTime;
		@BindView(R.id.tv_state)
		TextView tv_state;
		@BindView(R.id.tv_patient_name)
		TextView tv_patient_name;
		@BindView(R.id.tvInquiryPatient)
		TextView tvInquiryPatient;
		@BindView(R.id.tvRelation)
		TextView tvRelation;

		public ViewHolder(View itemView)
		{
			super(itemView);
			// Fills the @BindView fields from itemView before any bind uses them.
			ButterKnife.bind(this, itemView);
		}
	}

	public void setOnAddClickListener(OnAddClickListener onAddClickListener){
		this.onAddClickListener = onAddClickListener;
	}

	/**
	 * 判断处方是否由当前登录用户开具，且处方所属医生不是当前登录用户
	 */
	private boolean isSelfOperatedCollaborativePrescription(HistoryDrugsListData.DataDTO.RecordsDTO vo) {
		// A null record is never counted as such a prescription.
		if (vo == null) {
			return false;
		}
		// 当前登录用户（开方操作者本人）
		Long loginUserId = parseLongSafely(UserDao.getLoginUserId());
		// 处方信息中的两个医生ID
		Long doctorId = parseLongSafely(vo.getDoctorId());
		// True only when the login ID parses and equals openRxDrId, and doctorId is missing,
		// unparseable or different: login 7, openRx 7, doctor 9 gives true, while doctor 7 gives
		// false.
		Long openRxDrId = parseLongSafely(vo.getOpenRxDrId());
		// 处方开具医生是当前登录用户，且处方所属医生不是当前登录用户
		return loginUserId != null
				&& openRxDrId != null
				&& loginUserId.equals(openRxDrId)
				&& (doctorId == null || !loginUserId.equals(doctorId));
	}

	/**
	 * Turns an empty or non-numeric ID into null so the checks above treat it as missing instead
	 * of throwing; "12a" gives null.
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

	public void setOnReduceClickListener(OnReduceClickListener onReduceClickListener){
		this.onReduceClickListener = onReduceClickListener;
	}

	public void setOnItemsClickListener(OnItemClickListener onItemClickListener){
		this.onItemClickListener = onItemClickListener;
	}
}
