/*
 * Shows patients as avatar images and reports a tapped avatar's position and patient id to the
 * item-click listener. The shown list can be replaced in three ways: setData and closeFilter use
 * the given list itself, while setFilter copies the given patients into a fresh list. Each of them
 * then redraws all rows.
 */
package com.zenrilix.doctorapp.patient.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.util.Rounded5ImageView;

import java.util.ArrayList;
import java.util.List;

public class SelectPatientAddAdapter extends RecyclerView.Adapter<SelectPatientAddAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<PatientListBean.DataBean.PatientsBean> mDatas;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private OnItemCheckClickListener onItemCheckClickListener;


    public SelectPatientAddAdapter(Context context, List<PatientListBean.DataBean.PatientsBean> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
        // The inflater is created once from the constructor's context and reused for every row.
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<PatientListBean.DataBean.PatientsBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_patient_education_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PatientListBean.DataBean.PatientsBean patientsBean = mDatas.get(position);
        if (patientsBean != null) {
            // isEmpty does not trim, so a URL made only of spaces is still handed to Glide. An
            // empty or null URL, or a null entry, shows the no-head placeholder instead.
            if (!StringUtils.isEmpty(patientsBean.getHeadPortrait())) {
                Glide.with(mContext).load(patientsBean.getHeadPortrait()).into(holder.iv_head);
            } else {
                Glide.with(mContext).load(R.drawable.icon_portrait_nohead).into(holder.iv_head);
            }
        } else {
            Glide.with(mContext).load(R.drawable.icon_portrait_nohead).into(holder.iv_head);
        }

        // A null entry still gets this listener; a tap on it is ignored.
        holder.iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && patientsBean != null) {
                    // Adding an empty string turns the id into text, whatever its type.
                    onItemClickListener.onItemClick(position, patientsBean.getPatientId() + "");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        Rounded5ImageView iv_head;

        public ViewHolder(View itemView) {
            super(itemView);
            // The avatar is looked up directly by id and cast, so the row layout must hold a
            // Rounded5ImageView with id iv_head.
            iv_head = (Rounded5ImageView) itemView.findViewById(R.id.iv_head);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String patientId);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setFilter(ArrayList<PatientListBean.DataBean.PatientsBean> patientsList) {
        // Building a new list means later changes to patientsList do not alter the shown rows.
        // patientsList must be non-null, since addAll reads it.
        mDatas = new ArrayList<>();
        mDatas.clear();
        mDatas.addAll(patientsList);
        notifyDataSetChanged();
        Log.d("patientsBean", "filtered count: " + mDatas.size());
    }

    public void closeFilter(ArrayList<PatientListBean.DataBean.PatientsBean> patientsList) {
        // Unlike setFilter, this keeps the given list itself, so later changes to it show up on
        // the next redraw.
        mDatas = patientsList;
        notifyDataSetChanged();
    }

    public void setOnItemCheckClickListener(OnItemCheckClickListener onItemCheckClickListener) {
        this.onItemCheckClickListener = onItemCheckClickListener;
    }


    public interface OnItemCheckClickListener {
        void onItemClick(int position, boolean isChecked);
    }

}
