/*
 * Shows a RecyclerView list of patients in a group, each row with a circle-cropped avatar, a name,
 * an optional phone number block and an optional note. The isMobil flag is fixed at construction
 * and decides for every row whether the phone block is shown. setData swaps in a new list and
 * redraws all rows. Binding sets every view it touches to a definite state because holders are
 * recycled. A tap reports both the position and the patient id as a string.
 */
package com.zenrilix.doctorapp.ui.main.patientList;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.utils.ViewUtils;
import com.zenrilix.doctorapp.R;

import java.util.List;

public class PatientListAdapter extends RecyclerView.Adapter<PatientListAdapter.ViewHolder> {

    private Context mContext;
    private List<BasicResponse.PatientInfoForGroup> mDatas;
    private LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;
    /**
     * When this is true, each row shows the patient's mobile number, and when it is false the
     * number block is removed from the layout.
     */
    private boolean isMobil;

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvPatient_number;
        TextView tvPatient_wsm;
        TextView tvPatient_bz;
        LinearLayout ll_item;
        View line;
        ImageView iv_head;
        TextView tvPatient;
        ConstraintLayout cl_number;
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
        }
    }

    public PatientListAdapter(Context context, List<BasicResponse.PatientInfoForGroup> patients , boolean isMobil){
        mContext = context;
        mDatas = patients;
        this.isMobil = isMobil;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list reference without copying it, so a null list gives a count of 0.
     */
    public void setData(List<BasicResponse.PatientInfoForGroup> patients){
        mDatas = patients;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_patient_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        BasicResponse.PatientInfoForGroup patientInfo = mDatas.get(position);
        holder.tvPatient.setText(patientInfo.getPatientName());
        holder.line.setVisibility(View.VISIBLE);
        // The divider is visible by default and set to GONE on the last row only, so with 3
        // patients just position 2 loses it.
        if (position == mDatas.size() - 1){
            holder.line.setVisibility(View.GONE);
        }

        // The number text is set only when the block is shown, and otherwise the whole block is
        // GONE and its old text does not matter.
        if (isMobil){
            holder.tvPatient_number.setText(patientInfo.getPatientMobile());
            holder.cl_number.setVisibility(View.VISIBLE);
        }else {
            holder.cl_number.setVisibility(View.GONE);
        }

        // Every avatar path applies a circle crop and falls back to default_head on error. The
        // portrait URL is used when it is non-empty, otherwise a bitmap from the last character of
        // a non-blank name, and otherwise the icon_portrait_nohead drawable.
        if (!StringUtils.isEmpty(patientInfo.getHeadPortrait())){
            Glide.with(mContext).load(patientInfo.getHeadPortrait()).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.default_head).into(holder.iv_head);
        }else {
            String patientName = patientInfo.getPatientName();
            if (!StringUtils.isTrimEmpty(patientName)){
                Bitmap bitmap = ViewUtils.GetUserImageByNickName(patientName.substring(patientName.length() - 1));
                Glide.with(mContext).load(bitmap).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.default_head).into(holder.iv_head);
            }else {
                Glide.with(mContext).load(R.drawable.icon_portrait_nohead).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.default_head).into(holder.iv_head);
            }

        }

        // A null or empty note hides the note view and clears its text, and any other note shows
        // wrapped in brackets, so "Mom" becomes " (Mom)".
        if (patientInfo.getPatientNote()!=null&&!patientInfo.getPatientNote().equals("")){
            holder.tvPatient_bz.setText(" (" + patientInfo.getPatientNote() + ")");
            holder.tvPatient_bz.setVisibility(View.VISIBLE);
        }else {
            holder.tvPatient_bz.setText("");
            holder.tvPatient_bz.setVisibility(View.GONE);
        }
        // This list never shows the unverified label, so it is hidden on every bind.
        holder.tvPatient_wsm.setVisibility(View.GONE);
        // The id is turned into a string by concatenating it with "", so a patient id of 1024
        // reaches the listener as "1024".
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position,"" + patientInfo.getPatientId());
            }
        });
    }

    @Override
    public int getItemCount() {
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
