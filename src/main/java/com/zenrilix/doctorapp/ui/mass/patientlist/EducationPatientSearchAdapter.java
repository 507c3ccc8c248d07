/*
 * Binds a list of patient beans to selectable rows in a RecyclerView. Each row shows an avatar,
 * name, optional note, an unverified-identity label, a check mark and a group divider. The list in
 * mDatas is replaced through setData, setFilter or closeFilter, and each then calls
 * notifyDataSetChanged so every row rebinds. Tapping the select area flips the bean's check flag
 * in place and reports it through OnItemCheckClickListener. Tapping the row reports the position
 * and patient id as a string through OnItemClickListener. Because the check flag lives on the
 * bean, a selection survives rebinding and filtering as long as the same bean objects are passed
 * back in.
 */
package com.zenrilix.doctorapp.ui.mass.patientlist;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.zenrilix.common.utils.ViewUtils;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.util.Rounded5ImageView;

import java.util.ArrayList;
import java.util.List;

public class EducationPatientSearchAdapter extends RecyclerView.Adapter<EducationPatientSearchAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Backing list that rows index straight into. setData and closeFilter store the caller's list
     * itself, so later changes the caller makes show after the next notify, while setFilter holds
     * its own copy.
     */
    private List<PatientListBean.DataBean.PatientsBean> mDatas;
    private Context mContext;
    private EducationPatientSearchAdapter.OnItemClickListener onItemClickListener;
    private OnItemCheckClickListener onItemCheckClickListener;

    public EducationPatientSearchAdapter(Context context, List<PatientListBean.DataBean.PatientsBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<PatientListBean.DataBean.PatientsBean> data) {
        mDatas = data;
        notifyDataSetChanged();
    }

    @Override
    public EducationPatientSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EducationPatientSearchAdapter.ViewHolder(mInflater.inflate(R.layout.item_patient_education, parent, false));
    }

    @Override
    public void onBindViewHolder(EducationPatientSearchAdapter.ViewHolder holder, final int position) {
        final PatientListBean.DataBean.PatientsBean patientsBean = mDatas.get(position);
        holder.tvPatient.setText(patientsBean.getPatientName());
        // Avatar choice, in order: the headPortrait URL when it is not null or whitespace-only;
        // otherwise a bitmap made from the last character of the name (for "Wang Fang" that is
        // "g"); otherwise the placeholder drawable, which also serves as the error image for the
        // bitmap load.
        if (patientsBean != null && !StringUtils.isTrimEmpty(patientsBean.getHeadPortrait())) {
            Glide.with(mContext).load(patientsBean.getHeadPortrait()).into(holder.iv_head);
        } else {
            String name = patientsBean.getPatientName();
            if (!StringUtils.isTrimEmpty(name)) {
                String show = name.substring(name.length() - 1);
                Bitmap bm = ViewUtils.GetUserImageByNickName(show);
                Glide.with(mContext).load(bm).error(R.drawable.icon_portrait_nohead).into(holder.iv_head);
            } else {
                Glide.with(mContext).load(R.drawable.icon_portrait_nohead).error(R.drawable.icon_portrait_nohead).into(holder.iv_head);
            }

        }
        // Set from the bean on every bind, because a recycled holder still shows the icon of the
        // row it last displayed.
        if (patientsBean.isCheck()) {
            //是否选中，默认为false
            holder.iv_select.setBackgroundResource(R.drawable.icon_education_patient_select_yes);
        } else {
            holder.iv_select.setBackgroundResource(R.drawable.icon_education_patient_select_no);
        }
        // Toggles the bean's flag and repaints only this holder's icon, without notifying the
        // adapter, then passes the new state to the listener; position is the value captured when
        // the row was bound.
        holder.ll_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (patientsBean.isCheck()) {//是否选中，默认为false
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
        //备注
        if (patientsBean.getPatientNote() != null && !patientsBean.getPatientNote().equals("")) {
            holder.tvPatient_bz.setText(" (" + patientsBean.getPatientNote() + ")");
            holder.tvPatient_bz.setVisibility(View.VISIBLE);
        } else {
            holder.tvPatient_bz.setText("");
            holder.tvPatient_bz.setVisibility(View.GONE);
        }
        // The 未实名 label is set both ways so a recycled row never keeps the label from a previous
        // patient.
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
                    // The id is turned into a String by concatenation, so a numeric id of 42
                    // arrives as "42".
                    onItemClickListener.onItemClick(position, patientsBean.getPatientId() + "");
                }
            }
        });

        // Position 0 never shows a divider; the last row ends its group, so its divider is hidden.
        if (position > -1) {
            if (position == 0) {
                holder.line.setVisibility(View.GONE);
            } else {
                // Worked case with tags A, A, B at positions 0, 1, 2: position 1 compares A with
                // the next tag B and hides its line, and position 2 has next index 3, equal to the
                // size, so it hides too. With A, A, A, position 1 shows its line. A null tag on
                // the current row shows the line unless the row is last.
                int nesatPostion = position + 1;
                if (nesatPostion != mDatas.size()) {
                    if (mDatas.get(position).getBaseIndexTag() != null
                            && !mDatas.get(position).getBaseIndexTag().equals(mDatas.get(nesatPostion).getBaseIndexTag())) {
                        // 实现悬停拼接的view部分不显示 分割线
                        holder.line.setVisibility(View.GONE);
                    } else {
                        holder.line.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.line.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Looks up each row view once at creation, so onBindViewHolder only sets values.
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

    public void setOnItemClickListener(EducationPatientSearchAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String patientId);
    }

    /**
     * Builds a fresh list from the results, so later edits to the caller's list do not change the
     * rows; the bean objects stay shared, so check flags set here are seen by the caller.
     */
    public void setFilter(ArrayList<PatientListBean.DataBean.PatientsBean> patientListBeanList) {
        mDatas = new ArrayList<>();
        mDatas.clear();
        mDatas.addAll(patientListBeanList);
        notifyDataSetChanged();
        // Logs the filtered count at error level on each filter call.
        Log.e("patientsBean", "filtered count: " + mDatas.size());
    }

    /**
     * 关闭筛选，更新数据
     */
    public void closeFilter(ArrayList<PatientListBean.DataBean.PatientsBean> mDatas) {
        // Points the adapter back at the caller's list itself rather than a copy, then rebinds
        // every row.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void setOnItemCheckClickListener(EducationPatientSearchAdapter.OnItemCheckClickListener onItemCheckClickListener) {
        this.onItemCheckClickListener = onItemCheckClickListener;
    }

    /**
     * Receives the row position and the check state after the toggle.
     */
    public interface OnItemCheckClickListener {
        void onItemClick(int position, boolean check);
    }
}
