/*
 * Shows patients as avatars only, and a tap on an avatar reports that patient's id as a string.
 * The avatar comes from the patient's URL when one is given. Without a URL, it is a bitmap made
 * from the last character of the name, or the no-head image when the name is blank. setData
 * appends to the list in place, so it changes the list passed to the constructor. setFilter swaps
 * in a copy, and closeFilter adopts the caller's list by reference.
 */
package com.zenrilix.doctorapp.ui.patienteducation.patientlist;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

    private OnItemClickListener onItemClickListener;
    private OnItemCheckClickListener onItemCheckClickListener;
    private Context mContext;
    private List<PatientListBean.DataBean.PatientsBean> mDatas;
    private LayoutInflater mInflater;

    public EducationPatientSearchImageAdapter(Context context, List<PatientListBean.DataBean.PatientsBean> data) {
        mContext = context;
        mDatas = data;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<PatientListBean.DataBean.PatientsBean> data) {
        // Appends instead of replacing, so passing the same data twice doubles the rows; mDatas
        // must be non-null here.
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_patient_education_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PatientListBean.DataBean.PatientsBean patientsBean = mDatas.get(position);
        //头像不为空次显示头像
        if (!StringUtils.isTrimEmpty(patientsBean.getHeadPortrait())){
            Glide.with(mContext).load(patientsBean.getHeadPortrait()).into(holder.iv_head);
        }
        //为空时，如果患者姓名不为空，则已其末位姓名为头像；如果姓名为空，则使用无头像图
        else {
            String patientName = patientsBean.getPatientName();
        if (!StringUtils.isTrimEmpty(patientName)){
                // Only the final character is used; for example, a name "Lee" gives a bitmap of
                // "e". The name is non-blank here, so length minus one is never negative, but a
                // trailing space would be the character used.
                Bitmap bitmap = ViewUtils.GetUserImageByNickName(patientName.substring(patientName.length()-1));
                // If the built bitmap fails to load, the no-head image is shown instead.
                Glide.with(mContext).load(bitmap).error(R.drawable.icon_portrait_nohead).into(holder.iv_head);
            }else{
                Glide.with(mContext).load(R.drawable.icon_portrait_nohead).error(R.drawable.icon_portrait_nohead).into(holder.iv_head);
            }
        }
        // Only the avatar is clickable, not the whole item; the position passed is the one
        // captured at bind time.
        holder.iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!= null){
                    onItemClickListener.onItemClick(position,patientsBean.getPatientId()+"");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items.
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        Rounded5ImageView iv_head;

        public ViewHolder(View inflate) {
            super(inflate);
            iv_head = (Rounded5ImageView) inflate.findViewById(R.id.iv_head);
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
        // The search results are copied, so later changes to the caller's search list do not
        // change the rows shown.
        mDatas = new ArrayList<>();
        mDatas.clear();
        mDatas.addAll(mSearchList);
        notifyDataSetChanged();
        Log.d("patientsBean", "filtered count: " + mDatas.size());

    }
    public void closeFilter(ArrayList<PatientListBean.DataBean.PatientsBean> mSearchList) {
        // Adopts the caller's list directly, so it shares any later appends made through setData.
        mDatas = mSearchList;
        notifyDataSetChanged();
    }

    public interface OnItemCheckClickListener {
        void onItemClick(int position, boolean isCheck);
    }
    public void setOnItemCheckClickListener(OnItemCheckClickListener listener) {
        this.onItemCheckClickListener = listener;
    }
}
