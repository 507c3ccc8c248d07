/*
 * Shows each patient only as an avatar and reports taps on that avatar to an optional listener,
 * passing the row position and the patient id as a String. The list is held and replaced the same
 * way as in the selectable patient adapter. setData and closeFilter keep the caller's list, while
 * setFilter copies it, and each one triggers a full refresh.
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting.patientlist;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.util.Rounded5ImageView;

import java.util.ArrayList;
import java.util.List;

public class ServicePatientSearchImageAdapter extends RecyclerView.Adapter<ServicePatientSearchImageAdapter.ViewHolder> {

    /**
     * May be null, in which case getItemCount returns zero and nothing is bound.
     */
    private List<PatientListBean.DataBean.PatientsBean> mDatas;

    private LayoutInflater mInflater;
    private Context mContext;


    public ServicePatientSearchImageAdapter(Context context, List<PatientListBean.DataBean.PatientsBean> Datas) {
        this.mContext = context;
        this.mDatas = Datas;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the reference as given, with no copy.
     */
    public void setData(List<PatientListBean.DataBean.PatientsBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(mInflater.inflate(R.layout.item_patient_education_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PatientListBean.DataBean.PatientsBean patientsBean = mDatas.get(position);
        // A null or empty portrait URL falls back to the bundled placeholder image.
        if (patientsBean.getHeadPortrait() == null || patientsBean.getHeadPortrait().equals("")) {
            Glide.with(mContext).load(R.drawable.icon_portrait_nohead).into(holder.iv_head);
        } else {
            Glide.with(mContext).load(patientsBean.getHeadPortrait()).into(holder.iv_head);
        }

        // The listener is set on the avatar image, not the whole row, so only taps on the picture
        // are reported.
        holder.iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Concatenating with "" turns the id into text, so an id of 42 is passed as
                    // "42".
                    onItemClickListener.onItemClick(position,patientsBean.getPatientId()+"");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Holds only the rounded avatar view, found once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        Rounded5ImageView iv_head;

        public ViewHolder(final View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
        }

    }

    /*
     * 点击响应事件
     * */
    public interface OnItemClickListener {
        void onItemClick(int position,String patientId);
    }

    private OnItemClickListener onItemClickListener;
    private OnItemCheckClickListener onItemCheckClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    /**
     * Copies into a new list so the shown items stay independent of filterList; logs their
     * count.
     */
    public void setFilter(ArrayList<PatientListBean.DataBean.PatientsBean> filterList) {
        mDatas = new ArrayList<>();
        mDatas.clear();
        mDatas.addAll(filterList);
        notifyDataSetChanged();
        Log.e("patientsBean", "filtered count: " + mDatas.size());
    }

    /**
     * Unlike setFilter, this keeps the given list object itself, so later changes to it show after
     * the next refresh.
     */
    public void closeFilter(ArrayList<PatientListBean.DataBean.PatientsBean> filterList) {
        mDatas = filterList;
        notifyDataSetChanged();
    }

    public void setOnItemCheckClickListener(OnItemCheckClickListener onItemCheckClickListener){
        this.onItemCheckClickListener=onItemCheckClickListener;
    }

    public interface OnItemCheckClickListener {
        void onItemClick(int position,boolean isCheck);
    }


}
