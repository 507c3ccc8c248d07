/*
 * Shows patients to choose from, one row each with avatar, name, optional note, a
 * not-real-name-verified tag and a check box. Tapping the check area flips the bean's check flag
 * in place and reports the new state. Tapping anywhere else on the row reports the patient id as a
 * string. The constructor, setData and closeFilter adopt the caller's list by reference, while
 * setFilter copies the search results into a fresh list. A divider shows under a row only when the
 * row after it has the same index tag as this row.
 */
package com.zenrilix.doctorapp.ui.patienteducation.patientlist;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.util.Rounded5ImageView;

import java.util.ArrayList;
import java.util.List;

public class EducationPatientSearchAdapter extends RecyclerView.Adapter<EducationPatientSearchAdapter.ViewHolder>{

    /**
     * The two listeners are optional; when one is null its clicks simply produce no callback.
     */
    private OnItemClickListener onItemClickListener;
    private OnItemCheckClickListener onItemCheckClickListener;
    private Context mContext;
    /**
     * Held by reference, so check flags written by the row listeners land in the same bean objects
     * that the caller holds.
     */
    private List<PatientListBean.DataBean.PatientsBean> mDatas;
    private LayoutInflater mInflater;

    public EducationPatientSearchAdapter(Context context, List<PatientListBean.DataBean.PatientsBean> data) {
        mContext = context;
        mDatas = data;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<PatientListBean.DataBean.PatientsBean> data) {
        mDatas = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_patient_education, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PatientListBean.DataBean.PatientsBean patientsBean = mDatas.get(position);
        holder.tvPatient.setText(patientsBean.getPatientName());
        // A null or empty avatar URL falls back to the bundled no-head image; a whitespace-only
        // URL still goes to Glide.
        if (patientsBean.getHeadPortrait() == null || patientsBean.getHeadPortrait().equals("")) {
            Glide.with(mContext).load(R.drawable.icon_portrait_nohead).into(holder.iv_head);
        } else {
            Glide.with(mContext).load(patientsBean.getHeadPortrait()).into(holder.iv_head);
        }
        //设置选中状态
        if (patientsBean.isCheck()) {
            // The background is set in both branches because holders are recycled and would
            // otherwise keep the previous row's check image.
            holder.iv_select.setBackgroundResource(R.drawable.icon_education_patient_select_yes);
        } else {
            holder.iv_select.setBackgroundResource(R.drawable.icon_education_patient_select_no);
        }
        // A fresh listener is set on every bind, so it always closes over this row's bean and
        // bind-time position rather than a recycled one.
        holder.ll_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (patientsBean.isCheck()) {
                    patientsBean.setCheck(false);
                    holder.iv_select.setBackgroundResource(R.drawable.icon_education_patient_select_no);
                } else {
                    patientsBean.setCheck(true);
                    holder.iv_select.setBackgroundResource(R.drawable.icon_education_patient_select_yes);
                }
                if (onItemCheckClickListener != null) {
                    // The callback runs after the flag flips, so isCheck carries the new state.
                    onItemCheckClickListener.onItemClick(position, patientsBean.isCheck());
                }
            }
        });
        if (patientsBean.getPatientNote() != null && !patientsBean.getPatientNote().equals("")) {
            // The note is shown in parentheses with a leading space; for example, a note "VIP" is
            // displayed as " (VIP)".
            holder.tvPatient_bz.setText(" (" + patientsBean.getPatientNote() + ")");
            holder.tvPatient_bz.setVisibility(View.VISIBLE);
        } else {
            holder.tvPatient_bz.setText("");
            holder.tvPatient_bz.setVisibility(View.GONE);
        }
        //是否实名
        if (!patientsBean.isAuthentication()) {
            // Visibility is set in both branches so a recycled holder never keeps the tag from a
            // verified patient.
            holder.tvPatient_wsm.setText("未实名");
            holder.tvPatient_wsm.setVisibility(View.VISIBLE);
        } else {
            holder.tvPatient_wsm.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!= null){
                    // The id is concatenated with an empty string to pass it as a String.
                    onItemClickListener.onItemClick(position,patientsBean.getPatientId()+"");
                }
            }
        });
        /*----判断是否显示分隔线-----*/
        if (position > -1) {
            if (position == 0) {//第一项不显示分隔线
                holder.line.setVisibility(View.GONE);
            } else {
                // On the last row there is no next item, so the divider is hidden.
                int nextPosition = position + 1;
                // Example with tags A, A, A, B: row 1 shows a divider (A equals A), row 2 hides it
                // (A differs from B), and row 3 is last, so it hides it. A null tag on this row
                // also shows the divider.
                if (nextPosition != mDatas.size()) {//比较当前和下一个的索引是否相同
                    if (mDatas.get(position).getBaseIndexTag() == null
                            || mDatas.get(position).getBaseIndexTag().equals(mDatas.get(nextPosition).getBaseIndexTag())) {//为空或相等时显示分隔线
                        holder.line.setVisibility(View.VISIBLE);
                    } else {//不相等时隐藏分隔线
                        holder.line.setVisibility(View.GONE);
                    }
                } else {
                    holder.line.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_select;
        ImageView iv_select;
        TextView tvPatient_wsm;
        TextView tvPatient_bz;
        LinearLayout ll_item;
        View line;
        Rounded5ImageView iv_head;
        TextView tvPatient;
        public ViewHolder(View inflate) {
            super(inflate);
            ll_select = inflate.findViewById(R.id.ll_select);
            iv_select = inflate.findViewById(R.id.iv_select);
            tvPatient_wsm = inflate.findViewById(R.id.tvPatient_wsm);
            tvPatient_bz = inflate.findViewById(R.id.tvPatient_bz);
            ll_item = inflate.findViewById(R.id.ll_item);
            line = inflate.findViewById(R.id.line);
            iv_head = (Rounded5ImageView) inflate.findViewById(R.id.iv_head);
            tvPatient = inflate.findViewById(R.id.tvPatient);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position,String patientId);
    }

    /**
     * 搜索模块
     */
    public void setFilter(ArrayList<PatientListBean.DataBean.PatientsBean> mSearchList) {
         // A new list detaches the adapter from the list it held before; only references are
         // copied, so check changes still reach the same beans.
         mDatas = new ArrayList<>();
         mDatas.clear();
         mDatas.addAll(mSearchList);
         notifyDataSetChanged();
         Log.d("patientsBean", "filtered count " + mDatas.size());

    }
    public void closeFilter(ArrayList<PatientListBean.DataBean.PatientsBean> mSearchList) {
        // Restores the full list by adopting it directly; later changes to that list show after
        // the next notify.
        mDatas = mSearchList;
        notifyDataSetChanged();
    }

    public interface OnItemCheckClickListener {
        void onItemClick(int position, boolean isCheck);
    }
    /**
     * Row check taps call this listener with the position and the new checked state.
     */
    public void setOnItemCheckClickListener(OnItemCheckClickListener listener) {
        this.onItemCheckClickListener = listener;
    }
}
