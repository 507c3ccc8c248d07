/*
 * Shows patient search results in a RecyclerView, each row with an avatar, a name, an optional
 * phone block, an optional note, an unverified label and a removed tag. The isMobil flag is fixed
 * at construction and applies to every row. Each view that depends on the patient is set to a
 * definite visibility on every bind, so recycled holders keep no state from earlier rows. A tap
 * sends the position and the patient id as a string to the listener, when one is set.
 */
package com.zenrilix.doctorapp.ui.main.patientList;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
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
import com.zenrilix.doctorapp.util.Rounded28ImageView;

import java.util.List;

public class PatientSearchAdapter extends RecyclerView.Adapter<PatientSearchAdapter.ViewHolder> {

    private Context mContext;
    private List<PatientListBean.DataBean.PatientsBean> mDatas;
    private LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;
    /**
     * When this is true, each result shows the patient's mobile number, and when it is false the
     * number block is GONE.
     */
    private boolean isMobil;

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvPatient_number;
        TextView tvPatient_wsm;
        TextView tvPatient_bz;
        LinearLayout ll_item;
        View line;
        Rounded28ImageView iv_head;
        TextView tvPatient;
        TextView tvRemoveTag;
        LinearLayout cl_number;
        public ViewHolder(View view){
            super(view);
            tvPatient_number = view.findViewById(R.id.tvPatient_number);
            tvPatient_wsm = view.findViewById(R.id.tvPatient_wsm);
            tvPatient_bz = view.findViewById(R.id.tvPatient_bz);
            ll_item = view.findViewById(R.id.ll_item);
            line = view.findViewById(R.id.line);
            iv_head = view.findViewById(R.id.iv_head);
            tvPatient = view.findViewById(R.id.tvPatient);
            cl_number = view.findViewById(R.id.cl_number);
            tvRemoveTag = view.findViewById(R.id.tvRemoveTag);
        }
    }

    public PatientSearchAdapter(Context context, List<PatientListBean.DataBean.PatientsBean> patients , boolean isMobil){
        mContext = context;
        mDatas = patients;
        this.isMobil = isMobil;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces the list reference without copying it, and a null list gives 0 rows.
     */
    public void setData(List<PatientListBean.DataBean.PatientsBean> patients){
        mDatas = patients;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_patient_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        PatientListBean.DataBean.PatientsBean patientInfo = mDatas.get(position);
        holder.tvPatient.setText(patientInfo.getPatientName());
        holder.line.setVisibility(View.VISIBLE);
        // The last row's divider is made INVISIBLE, not GONE, so it keeps its space in the layout.
        // With 4 results, position 3 keeps the space but shows no divider.
        if (position == mDatas.size() - 1){
            holder.line.setVisibility(View.INVISIBLE);
        }

        if (isMobil){
            holder.tvPatient_number.setText(patientInfo.getPatientMobile());
            holder.cl_number.setVisibility(View.VISIBLE);
        }else {
            holder.cl_number.setVisibility(View.GONE);
        }

        // A null or "" portrait uses a bitmap made from the last character of a non-blank name, so
        // "Chen" gives "n", or the default head when the name is blank. Any other value is loaded
        // as the portrait, and all three paths fall back to default_head on error.
        if (patientInfo.getHeadPortrait() == null || patientInfo.getHeadPortrait().equals("")){
            String patientName = patientInfo.getPatientName();
            if (!StringUtils.isTrimEmpty(patientName)){
                Bitmap bitmap = ViewUtils.GetUserImageByNickName(patientName.substring(patientName.length() - 1));
                Glide.with(mContext).load(bitmap).error(R.drawable.default_head).into(holder.iv_head);
            }else {
                Glide.with(mContext).load(R.drawable.default_head).error(R.drawable.default_head).into(holder.iv_head);
            }
        }else {
            Glide.with(mContext).load(patientInfo.getHeadPortrait()).error(R.drawable.default_head).into(holder.iv_head);
        }

        // A null or empty note clears and hides the note view, and any other note shows as "
        // (note)".
        if (patientInfo.getPatientNote()!=null&&!patientInfo.getPatientNote().equals("")){
            holder.tvPatient_bz.setText(" (" + patientInfo.getPatientNote() + ")");
            holder.tvPatient_bz.setVisibility(View.VISIBLE);
        }else {
            holder.tvPatient_bz.setText("");
            holder.tvPatient_bz.setVisibility(View.GONE);
        }
        // Patients who are not verified get the fixed unverified label, and the label is hidden
        // for everyone else.
        if (!patientInfo.isAuthentication()){
            holder.tvPatient_wsm.setText("未实名");
            holder.tvPatient_wsm.setVisibility(View.VISIBLE);
        }else {
            holder.tvPatient_wsm.setVisibility(View.GONE);
        }
        // The listener is read when the tap happens. The id is concatenated with "" to make a
        // string, so an id of 7 arrives as "7".
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position,"" + patientInfo.getPatientId());
            }
        });
        // The tag is hidden first and then shown only for patients marked as removed, so a
        // recycled row does not keep an earlier patient's tag.
        holder.tvRemoveTag.setVisibility(View.GONE);
        if (patientInfo.isRemovedFlag()){
            holder.tvRemoveTag.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0, so no row is bound.
        return mDatas != null ? mDatas.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Gives the tapped position together with the patient's id as text.
     */
    public interface OnItemClickListener{
        void onItemClick(int position,String patientId);
    }
}
