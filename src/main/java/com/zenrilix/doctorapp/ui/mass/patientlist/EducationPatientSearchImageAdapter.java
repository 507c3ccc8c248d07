/*
 * Shows patients as avatar-only cells in a RecyclerView. Each image comes from the patient's
 * portrait URL, a bitmap built from the last character of the name, or a placeholder. Tapping an
 * avatar reports the bound position and the patient id as a string through OnItemClickListener.
 * The list is swapped by setData or closeFilter, which keep the caller's list, or by setFilter,
 * which copies it, and each then calls notifyDataSetChanged so all cells rebind.
 */
package com.zenrilix.doctorapp.ui.mass.patientlist;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.zenrilix.common.utils.ViewUtils;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.util.Rounded5ImageView;

import java.util.ArrayList;
import java.util.List;

public class EducationPatientSearchImageAdapter extends RecyclerView.Adapter<EducationPatientSearchImageAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<PatientListBean.DataBean.PatientsBean> mDatas;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private OnItemCheckClickListener onItemCheckClickListener;

    public EducationPatientSearchImageAdapter(Context context, List<PatientListBean.DataBean.PatientsBean> datas) {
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
        return new ViewHolder(mInflater.inflate(R.layout.item_patient_education_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final PatientListBean.DataBean.PatientsBean patientsBean = mDatas.get(position);
        // Blank means null or whitespace only, so a portrait of " " falls through to the
        // name-based image; a name such as "Chen" yields the bitmap for "n".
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
        // The listener sits on the avatar view, not itemView, so only taps on the image count. It
        // reads onItemClickListener at click time, so a listener set after binding still receives
        // taps.
        holder.iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, patientsBean.getPatientId() + "");
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list gives zero cells instead of failing.
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        Rounded5ImageView iv_head;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String patientId);
    }

    /**
     * Copies the results, detaching the adapter from the caller's list, then logs their count.
     */
    public void setFilter(ArrayList<PatientListBean.DataBean.PatientsBean> patientListBeanList) {
        mDatas = new ArrayList<>();
        mDatas.clear();
        mDatas.addAll(patientListBeanList);
        notifyDataSetChanged();
        // Logged at error level under the tag patientsBean on every call, after the rows have been
        // told to rebind.
        Log.e("patientsBean", "filtered count: " + mDatas.size());
    }

    /**
     * 关闭筛选，更新数据
     */
    public void closeFilter(ArrayList<PatientListBean.DataBean.PatientsBean> mDatas) {
        // Keeps the caller's list itself, so later changes to it appear after the next notify.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void setOnItemCheckClickListener(OnItemCheckClickListener onItemCheckClickListener) {
        this.onItemCheckClickListener = onItemCheckClickListener;
    }

    public interface OnItemCheckClickListener {
        void onItemClick(int position, boolean check);
    }
}
