/*
 * Binds patient beans to selectable rows using the same row layout as the education search list.
 * Each row has an avatar, name, note, an unverified-identity label, a check mark and a group
 * divider. Tapping the select area flips the bean's check flag in place and reports the position
 * and new state. Tapping the row reports only its position. setData and closeFilter keep the
 * caller's list and setFilter copies it; each then rebinds every row through notifyDataSetChanged.
 */
package com.zenrilix.doctorapp.ui.mass.patientlist;

import android.content.Context;
import android.graphics.Bitmap;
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

public class PatientAdapter extends RecyclerView.Adapter<PatientAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Rows index straight into this list, so a position reported to a listener refers to whichever
     * list was set when the row was bound.
     */
    private List<PatientListBean.DataBean.PatientsBean> mDatas;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private OnItemCheckClickListener onItemCheckClickListener;

    public PatientAdapter(Context context, List<PatientListBean.DataBean.PatientsBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<PatientListBean.DataBean.PatientsBean> data) {
        mDatas = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_patient_education, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final PatientListBean.DataBean.PatientsBean patientsBean = mDatas.get(position);
        holder.tvPatient.setText(patientsBean.getPatientName());
        // The portrait URL is used first. If it is blank, the avatar is a bitmap from the last
        // character of the name (for "Zhao" that is "o"). If the name is blank too, it is
        // default_head, which also serves as the error image.
        if (patientsBean != null && !StringUtils.isTrimEmpty(patientsBean.getHeadPortrait())) {
            Glide.with(mContext).load(patientsBean.getHeadPortrait()).into(holder.iv_head);
        } else {
            String name = patientsBean.getPatientName();
            if (!StringUtils.isTrimEmpty(name)) {
                String show = name.substring(name.length() - 1);
                Bitmap bm = ViewUtils.GetUserImageByNickName(show);
                Glide.with(mContext).load(bm).error(R.drawable.default_head).into(holder.iv_head);
            } else {
                Glide.with(mContext).load(R.drawable.default_head).error(R.drawable.default_head).into(holder.iv_head);
            }

        }
        // Repainted on each bind, because recycled holders keep the previous row's icon.
        if (patientsBean.isCheck()) {
            //是否选中，默认为false
            holder.iv_select.setBackgroundResource(R.drawable.icon_education_patient_select_yes);
        } else {
            holder.iv_select.setBackgroundResource(R.drawable.icon_education_patient_select_no);
        }
        // Updates the bean and this holder's icon directly, without notifying the adapter, then
        // hands the new state to the check listener if one is set.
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
        } else {
            holder.tvPatient_bz.setText("");
        }
        // Shown when isAuthentication() is false and hidden otherwise, set both ways so recycled
        // rows stay correct.
        if (!patientsBean.isAuthentication()) {
            holder.tvPatient_wsm.setText("未实名");
            holder.tvPatient_wsm.setVisibility(View.VISIBLE);
        } else {
            holder.tvPatient_wsm.setVisibility(View.GONE);
        }


        // Reports only the position, as captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // First row hides its divider; so does the last row.
        if (position > -1) {
            if (position == 0) {
                holder.line.setVisibility(View.GONE);
            } else {
                // Worked case with tags A, B, B at positions 0, 1, 2: position 1 compares B with B
                // and shows its line, and position 2 finds next index 3 equal to the size and
                // hides it. If position 2 had tag C instead, position 1 would hide its line.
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
        // A null list counts as zero rows.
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

    public void setOnItemClickListener(PatientAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemCheckClickListener(PatientAdapter.OnItemCheckClickListener onItemCheckClickListener) {
        this.onItemCheckClickListener = onItemCheckClickListener;
    }

    public interface OnItemCheckClickListener {
        void onItemClick(int position, boolean check);
    }

    /**
     * Copies the results into a new list, so later edits by the caller do not reach the adapter;
     * the beans themselves stay shared, so check flags remain in sync.
     */
    public void setFilter(ArrayList<PatientListBean.DataBean.PatientsBean> patientListBeanList) {
        mDatas = new ArrayList<>();
        mDatas.addAll(patientListBeanList);
        notifyDataSetChanged();
    }

    /**
     * 关闭筛选，更新数据
     */
    public void closeFilter(ArrayList<PatientListBean.DataBean.PatientsBean> mDatas) {
        // Goes back to the caller's own list without copying.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }
}
