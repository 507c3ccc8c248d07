/*
 * Binds a list of patient beans to RecyclerView rows, each showing a name, an optional note, an
 * avatar, a verification label, a fee and a check mark. The list is held in mDatas and replaced as
 * a whole by setData, setFilter or closeFilter, and each of these calls notifyDataSetChanged so
 * the rows are bound again. Check state lives on each bean rather than in the adapter. Tapping a
 * row flips the bean's flag, redraws its mark and reports the new state to the check listener when
 * one is set.
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting.patientlist;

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
import com.zenrilix.doctorapp.util.Rounded28ImageView;

import java.util.ArrayList;
import java.util.List;

public class PatientAdapter extends RecyclerView.Adapter<PatientAdapter.ViewHolder> {
    private Context mContext;
    /**
     * This may be null, and getItemCount then reports zero. The constructor, setData and
     * closeFilter keep the caller's list reference itself, so the caller's later changes show on
     * the next rebind.
     */
    private List<PatientListBean.DataBean.PatientsBean> mDatas;
    private LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;
    private OnItemCheckClickListener onItemCheckClickListener;

    public PatientAdapter(Context context, List<PatientListBean.DataBean.PatientsBean> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<PatientListBean.DataBean.PatientsBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_patient_service, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PatientListBean.DataBean.PatientsBean patientsBean = mDatas.get(position);
        holder.tvPatient.setText(patientsBean.getPatientName());
        // The avatar comes from one of three sources. A non-empty portrait URL is used first.
        // Otherwise a bitmap is built by ViewUtils from the last character of the name, so "Li
        // Ming" passes "g". If the name is null or only whitespace, the default head drawable is
        // used.
        if (patientsBean.getHeadPortrait() != null && !patientsBean.getHeadPortrait().equals("")) {
            Glide.with(mContext).load(patientsBean.getHeadPortrait()).into(holder.iv_head);
        } else {
            String patientname = patientsBean.getPatientName();
            if (!StringUtils.isTrimEmpty(patientname)) {
                Bitmap bitmap=ViewUtils.GetUserImageByNickName(patientname.substring(patientname.length() - 1));
                Glide.with(mContext).load(bitmap).error(R.drawable.default_head)
                        .into(holder.iv_head);
            } else {
                Glide.with(mContext).load(R.drawable.default_head).error(R.drawable.default_head)
                        .into(holder.iv_head);
            }
        }
        // The mark is redrawn from the bean on every bind because a recycled holder still carries
        // the previous row's background.
        if(patientsBean.isCheck()){
            holder.iv_select.setBackgroundResource(R.drawable.marquee_yes);
        }else{
            holder.iv_select.setBackgroundResource(R.drawable.marquee_no);
        }
        // A new listener is set on each bind and captures this bind's bean and position. The
        // toggle updates the bean and the icon directly, with no notify call, so only this row is
        // touched.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(patientsBean.isCheck()){
                    patientsBean.setCheck(false);
                    holder.iv_select.setBackgroundResource(R.drawable.marquee_no);
                }else{
                    patientsBean.setCheck(true);
                    holder.iv_select.setBackgroundResource(R.drawable.marquee_yes);
                }
                if (onItemCheckClickListener != null) {
                    onItemCheckClickListener.onItemClick(position, patientsBean.isCheck());
                }
            }
        });
        // A null or empty note clears the text explicitly so that a recycled row does not keep
        // another patient's note.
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
        // The fee value is concatenated as it is, followed by the currency suffix. A fee of 30
        // shows as "30元".
        holder.tv_consultationFee.setText(patientsBean.getRegistrationFee()+"元");
        // The first row never shows a divider. A middle row hides it when its non-null index tag
        // differs from the next row's tag, and shows it when the tags match or its own tag is
        // null. With tags A, A, B, B the rows give hidden, hidden, visible, hidden.
        if (position > -1) {
            if (position == 0) {
                holder.line.setVisibility(View.GONE);
            } else {
                // The last row has no next row to compare with, so this check is skipped for it and
                // its line is hidden.
                if ((position + 1) != mDatas.size()) {
                    if (mDatas.get(position).getBaseIndexTag() != null && !mDatas.get(position).getBaseIndexTag().equals(mDatas.get(position + 1).getBaseIndexTag())) {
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
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPatient, tvPatient_wsm, tvPatient_bz,tv_consultationFee;
        Rounded28ImageView iv_head;
        LinearLayout item, ll_select;
        View line;
        ImageView iv_select;

        public ViewHolder(View view) {
            super(view);
            ll_select = view.findViewById(R.id.ll_select);
            iv_select = view.findViewById(R.id.iv_select);
            tvPatient_wsm = view.findViewById(R.id.tvPatient_wsm);
            tvPatient_bz = view.findViewById(R.id.tvPatient_bz);
            item = view.findViewById(R.id.item);
            line = view.findViewById(R.id.line);
            iv_head = view.findViewById(R.id.iv_head);
            tvPatient = view.findViewById(R.id.tvPatient);
            tv_consultationFee=view.findViewById(R.id.tv_consultationFee);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Receives the row position and the bean's check state after the toggle.
     */
    public interface OnItemCheckClickListener {
        void onItemClick(int position, boolean isCheck);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemCheckClickListener(OnItemCheckClickListener onItemCheckClickListener) {
        this.onItemCheckClickListener = onItemCheckClickListener;
    }

    /**
     * 筛选数据
     */
    public void setFilter(ArrayList<PatientListBean.DataBean.PatientsBean> filterList) {
        // The filtered entries are copied into a fresh list, so later changes to filterList do not
        // alter what the adapter shows.
        mDatas = new ArrayList<>();
        mDatas.addAll(filterList);
        notifyDataSetChanged();
    }

    /**
     * 清空搜索
     */
    public void closeFilter(ArrayList<PatientListBean.DataBean.PatientsBean> filterList) {
        // Unlike setFilter, this keeps the given list itself, so the restored list is shared with
        // the caller.
        mDatas = filterList;
        notifyDataSetChanged();
    }
}
