/*
 * Shows patients as RecyclerView rows, each with name, an optional note in parentheses, a
 * Glide-loaded avatar, a tap-to-toggle check icon and a label that appears when the patient is not
 * authenticated. The checked flag is kept on each bean rather than in the adapter, so the
 * selection outlasts row recycling and list swaps and is read by whoever holds the beans. The list
 * is replaced through setData, setFilter or closeFilter, each followed by notifyDataSetChanged.
 * Row dividers are hidden on the first and last row and wherever the next row's index tag differs.
 */
package com.zenrilix.doctorapp.ui.patienteducation.patientlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.util.Rounded5ImageView;

import java.util.ArrayList;
import java.util.List;

public class PatientAdapter extends RecyclerView.Adapter<PatientAdapter.ViewHolder> {

	/**
	 * May be null, in which case getItemCount reports 0; setData and closeFilter store the
	 * caller's list itself, not a copy.
	 */
	private List<PatientListBean.DataBean.PatientsBean> mDatas;

	private Context mContext;
	private LayoutInflater mInflater;

	//region 回调接口
	private OnItemClickListener onItemClickListener;

	public interface OnItemClickListener {
		void onItemClick(int position);
	}

	private OnItemCheckClickListener onItemCheckClickListener;

	public interface OnItemCheckClickListener {
		void onItemClick(int position, boolean isCheck);
	}
	//endregion

	//region 构造、刷新等方法
	public PatientAdapter(Context context, List<PatientListBean.DataBean.PatientsBean> datas) {
		this.mContext = context;
		this.mDatas = datas;
		mInflater = LayoutInflater.from(context);
	}

	public void setData(List<PatientListBean.DataBean.PatientsBean> data) {
		this.mDatas = data;
		notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// Inflated against the parent for correct layout params, but not attached, because
		// RecyclerView attaches the row itself.
		return new ViewHolder(mInflater.inflate(R.layout.item_patient_education, viewGroup, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		PatientListBean.DataBean.PatientsBean patientsBean = mDatas.get(position);
		holder.tvPatient.setText(patientsBean.getPatientName());
		// With no avatar URL any pending load is cleared and the image is emptied.
		if (patientsBean.getHeadPortrait() != null && !patientsBean.getHeadPortrait().equals("")) {
			Glide.with(mContext).load(patientsBean.getHeadPortrait()).into(holder.iv_head);
		} else {
			Glide.with(mContext).clear(holder.iv_head);
			holder.iv_head.setImageDrawable(null);
		}

		// Restores the icon from the bean on every bind, since a recycled holder may still show
		// another patient's state.
		if (patientsBean.isCheck()) {
			holder.iv_select.setBackgroundResource(R.drawable.icon_education_patient_select_yes);
		} else {
			holder.iv_select.setBackgroundResource(R.drawable.icon_education_patient_select_no);
		}
		// Toggles the bean's flag and icon in place without a rebind, then reports the new state,
		// so tapping an unchecked row calls onItemClick(position, true).
		holder.ll_select.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (patientsBean.isCheck()) {
					patientsBean.setCheck(false);
					holder.iv_select.setBackgroundResource(R.drawable.icon_education_patient_select_no);
				} else {
					patientsBean.setCheck(true);
					holder.iv_select.setBackgroundResource(R.drawable.icon_education_patient_select_yes);
				}
				if (onItemCheckClickListener != null) {
					onItemCheckClickListener.onItemClick(position, patientsBean.isCheck());
				}
			}
		});

		// A note "abc" is shown as " (abc)"; an empty or null note clears the text so a recycled
		// row keeps no old note.
		if (patientsBean.getPatientNote() != null && !patientsBean.getPatientNote().equals("")) {
			holder.tvPatient_bz.setText(" (" + patientsBean.getPatientNote() + ")");
		} else {
			holder.tvPatient_bz.setText("");
		}
		if (!patientsBean.isAuthentication()) {
			holder.tvPatient_wsm.setText("未实名");
			holder.tvPatient_wsm.setVisibility(View.VISIBLE);
		} else {
			holder.tvPatient_wsm.setVisibility(View.GONE);
		}
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(position);
				}
			}
		});

		// For tags A, A, B, row 0 is first and hides its divider, row 1 hides it because the next
		// tag is B, and row 2 is last; a row with a null tag always shows its divider.
		if (position > -1) {
			if (position == 0) {
				holder.line.setVisibility(View.GONE);
			} else {
				int nextpostion = position + 1;
				// The last row hides its divider and returns early, and nothing past this point
				// runs for it.
				if (nextpostion == mDatas.size()) {
					holder.line.setVisibility(View.GONE);
					return;
				}

				if (mDatas.get(position).getBaseIndexTag() != null && !mDatas.get(position).getBaseIndexTag().equals(mDatas.get(nextpostion).getBaseIndexTag())) {
					holder.line.setVisibility(View.GONE);
				} else {
					holder.line.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	public int getItemCount() {
		return mDatas != null ? mDatas.size() : 0;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListeners) {
		this.onItemClickListener = onItemClickListeners;
	}

	public void setOnItemCheckClickListener(OnItemCheckClickListener onItemClickListeners) {
		this.onItemCheckClickListener = onItemClickListeners;
	}

	/**
	 * Looks up every child view once per inflated row so binds reuse the references.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		LinearLayout ll_select;
		ImageView iv_select;
		TextView tvPatient_wsm;
		TextView tvPatient_bz;
		LinearLayout ll_item;
		View line;
		Rounded5ImageView iv_head;
		TextView tvPatient;

		public ViewHolder(View itemView) {
			super(itemView);
			ll_select = itemView.findViewById(R.id.ll_select);
			iv_select = itemView.findViewById(R.id.iv_select);
			tvPatient_wsm = itemView.findViewById(R.id.tvPatient_wsm);
			tvPatient_bz = itemView.findViewById(R.id.tvPatient_bz);
			ll_item = itemView.findViewById(R.id.ll_item);
			line = itemView.findViewById(R.id.line);
			iv_head = itemView.findViewById(R.id.iv_head);
			tvPatient = itemView.findViewById(R.id.tvPatient);
		}
	}
	//endregion

	//region 搜索方法
	public void setFilter(ArrayList<PatientListBean.DataBean.PatientsBean> patientsBeans) {
		// Copies into a new list, so later changes to the caller's list do not reach the adapter,
		// though the beans and their check flags are still shared.
		mDatas = new ArrayList<>();
		mDatas.addAll(patientsBeans);
		notifyDataSetChanged();
	}

	public void closeFilter(ArrayList<PatientListBean.DataBean.PatientsBean> models) {
		// Adopts the given list directly, unlike setFilter.
		mDatas = models;
		notifyDataSetChanged();
	}
	//endregion
}
