/*
 * Shows a RecyclerView list of patients, each row with an avatar, a name or an unverified label,
 * an optional note, a registration fee and an optional coupon marker. The list can come from the
 * constructor or from setData, which replaces it with a copy and redraws every row. Binding resets
 * every view it changes before applying the patient's values, so that recycled holders carry no
 * state from an earlier row. A tap on a row is passed to the listener set through
 * setOnItemClickListener, if there is one.
 */
package com.zenrilix.doctorapp.ui.main.patientList;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.zenrilix.common.utils.ViewUtils;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.util.Rounded20ImageView;

import java.util.ArrayList;
import java.util.List;

public class PatientAdapter extends RecyclerView.Adapter<PatientAdapter.ViewHolder> {

    private Context mContext;
    private List<PatientListBean.DataBean.PatientsBean> mDatas;
    private LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPatient_wsm;
        TextView tvPatientNote;
        LinearLayout ll_item;
        View line;
        Rounded20ImageView iv_head;
        TextView tvPatientName;
        LinearLayout ll_quan;
        LinearLayout ll_consultation_fee;
        private final TextView tv_consultationFee;

        public ViewHolder(View view) {
            super(view);
            tvPatient_wsm = view.findViewById(R.id.tvPatient_wsm);
            tvPatientNote = view.findViewById(R.id.tvPatientNote);
            ll_item = view.findViewById(R.id.ll_item);
            line = view.findViewById(R.id.line);
            iv_head = view.findViewById(R.id.iv_head);
            tvPatientName = view.findViewById(R.id.tvPatientName);
            tv_consultationFee = view.findViewById(R.id.tv_consultationFee);
            ll_consultation_fee = view.findViewById(R.id.ll_consultation_fee);
            ll_quan = view.findViewById(R.id.ll_quan);
        }
    }

    /**
     * Stores the given list as it is, without copying it, so a null list yields a count of 0 until
     * setData is called.
     */
    public PatientAdapter(Context context, List<PatientListBean.DataBean.PatientsBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<PatientListBean.DataBean.PatientsBean> patientsBeans) {
        // A null argument becomes an empty list, and any other argument is copied, so later edits
        // to the caller's list do not change the rows until setData is called again.
        mDatas = patientsBeans == null ? new ArrayList<>() : new ArrayList<>(patientsBeans);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PatientAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_patient, parent, false);
        return new PatientAdapter.ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PatientAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        PatientListBean.DataBean.PatientsBean patientInfo = mDatas.get(position);
        // The divider is made visible first because holders are reused, and then it is hidden only
        // on the last row. For example, with 5 patients only position 4 drops its divider.
        holder.line.setVisibility(View.VISIBLE);
        if (position == mDatas.size() - 1) {
            holder.line.setVisibility(View.GONE);
        }

        // The avatar comes from the portrait URL when that URL is not blank. Otherwise a bitmap is
        // made from the last character of the name, so "Anna" gives "a", and when the name is
        // blank the default head is shown. Any load error also falls back to default_head.
        if (!StringUtils.isTrimEmpty(patientInfo.getHeadPortrait())) {
            Glide.with(mContext)
                    .load(patientInfo.getHeadPortrait())
                    .error(R.drawable.default_head)
                    .into(holder.iv_head);
        } else {
            String patientName = patientInfo.getPatientName();
            if (!StringUtils.isTrimEmpty(patientName)) {
                Bitmap bitmap = ViewUtils.GetUserImageByNickName(patientName.substring(patientName.length() - 1));
                Glide.with(mContext)
                        .load(bitmap)
                        .error(R.drawable.default_head)
                        .into(holder.iv_head);
            } else {
                Glide.with(mContext)
                        .load(R.drawable.default_head)
                        .error(R.drawable.default_head)
                        .into(holder.iv_head);
            }
        }

        // Both views are hidden first and then exactly one is shown, so a recycled row never shows
        // both a name and the label.
        holder.tvPatientName.setVisibility(View.GONE);
        holder.tvPatient_wsm.setVisibility(View.GONE);
        // A verified patient shows their name, and anyone else shows the fixed unverified label in
        // place of a name.
        if (patientInfo.isAuthentication()) {
            holder.tvPatientName.setVisibility(View.VISIBLE);
            holder.tvPatientName.setText(patientInfo.getPatientName());
        } else {
            holder.tvPatient_wsm.setVisibility(View.VISIBLE);
            holder.tvPatient_wsm.setText("未实名");
        }
        // The note is cleared first so that a recycled row does not keep an old note, and a
        // non-empty note such as "VIP" shows as " (VIP)".
        holder.tvPatientNote.setText("");
        if (!TextUtils.isEmpty(patientInfo.getPatientNote())) {
            holder.tvPatientNote.setText(" (" + patientInfo.getPatientNote()+ ")");
        }

        //非字体显示价格
        holder.tv_consultationFee.setText(patientInfo.getRegistrationFee()+"元");

        //是否显示首次就诊必领优惠券
        holder.ll_quan.setVisibility(View.INVISIBLE);
        // The coupon area is set to INVISIBLE by default, which keeps its space in the layout,
        // unlike GONE, and it is shown only when automatic coupon sending is on.
        if (patientInfo.isCouponAutoSendEnabled()){
            holder.ll_quan.setVisibility(View.VISIBLE);
        }

        // The listener is read when the tap happens, so one set after binding still gets the
        // clicks. The callback receives the position that was bound here.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 items, which keeps the RecyclerView empty without calling
        // onBindViewHolder.
        return mDatas != null ? mDatas.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter position of a tapped row, and the caller looks up the patient from its
     * own data.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
