/*
 * Shows a group's patients as avatar cells followed by two extra cells, an add cell and a remove
 * cell, so the row count is the patient count plus two. Tapping the add cell stores the current
 * patient list in the application object and opens SelectPatientGroupActivity, with the mode
 * chosen from stringExtra. Tapping the remove cell turns on delete mode, which shows a delete icon
 * on each patient cell. A delete icon removes that patient from mData, which is the same list the
 * caller passed in. A patient cell opens that patient's detail page in WebViewActivity.
 */
package com.zenrilix.doctorapp.patient.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.utils.ViewUtils;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.patient.activity.SelectPatientGroupActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.zenrilix.doctorapp.util.Rounded50ImageView;

import java.util.List;

public class EditPatientGroupAdapter extends RecyclerView.Adapter<EditPatientGroupAdapter.ViewHolder> {

    protected Context context;
    private List<PatientListBean.DataBean.PatientsBean> mData;
    OnDeleteClickListener onDeleteClickListener;
    /**
     * Set to true by the remove cell. While it is true, patient cells show their delete icon and
     * the two trailing cells stay without one.
     */
    protected boolean isShowDeleteIcon = false;
    /**
     * Compared with equals when the add cell is tapped, so it must be non-null by then. Any value
     * other than the three listed only records the page event.
     */
    private String stringExtra;   //是showData      updateData    updateDataGroup

    /**
     * The list is kept by reference, so removals made here also change the caller's list.
     */
    public EditPatientGroupAdapter(List<PatientListBean.DataBean.PatientsBean> mData, Context context,String stringExtra) {
        this.stringExtra = stringExtra;
        this.mData = mData;
        this.context = context;
    }

    @Override
    public EditPatientGroupAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_patient_group_creater, parent,false);
        return new EditPatientGroupAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EditPatientGroupAdapter.ViewHolder holder, final int position) {

            //加号  减号  需要删除的按钮排除在外
            int realSize = mData.size() +2;

            // With 3 patients realSize is 5: positions 0 to 2 are patients, 3 is the add cell and
            // 4 is the remove cell. The icon is set on every bind because holders are reused.
            if (isShowDeleteIcon) {
                if (position == realSize - 2 || position == realSize - 1) {
                    holder.delete_icon.setVisibility(View.INVISIBLE);
                } else {
                    holder.delete_icon.setVisibility(View.VISIBLE);
                }
            } else {
                holder.delete_icon.setVisibility(View.INVISIBLE);
            }

            if (position == realSize - 2) {  //倒数第二个位置是+
                holder.tv_patient_name.setText("添加");
                Glide.with(context).load(R.drawable.add_patient_pic).placeholder(R.drawable.default_avatar).into(holder.iv_head);
                holder.cl_item_add_group.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_EDIT_GROUP,"添加");
                        // showData and updateDataGroup open the selector in update-group mode,
                        // while updateData opens it in create mode. Both branches store the
                        // current list in the application object before starting the screen.
                        if (stringExtra.equals("showData") || stringExtra.equals("updateDataGroup")) {
                            MyApplication.getInstance().setMassPatientSelected(mData);
                            context.startActivity(SelectPatientGroupActivity.newIntent(context,SelectPatientGroupActivity.EXTRA_TYPE_UPDATE_GROUP));
                        }else if (stringExtra.equals("updateData")) {
                            MyApplication.getInstance().setMassPatientSelected(mData);
                            context.startActivity(SelectPatientGroupActivity.newIntent(context,SelectPatientGroupActivity.EXTRA_TYPE_CREATE));
                        }
                    }
                });


            } else if (position == realSize - 1) {  //最后一个位置为-
                holder.tv_patient_name.setText("移除");
                Glide.with(context).load(R.drawable.delete_patient_pic).placeholder(R.drawable.default_avatar).into(holder.iv_head);
                holder.cl_item_add_group.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_EDIT_GROUP,"移除");
                        LogUtils.d("onClick" );
                        // Every row must be rebound because the flag changes the delete icon on
                        // all patient cells, not just this one.
                        isShowDeleteIcon=true;
                        notifyDataSetChanged();
                    }
                });
            } else {
                holder.cl_item_add_group.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.d("onClick" );
                        PatientListBean.DataBean.PatientsBean patientsBean = mData.get(position);
                        if(patientsBean != null){
                            // The detail URL is the app's home URL with the patient's id as a
                            // query parameter, for example patientId=42 for id 42.
                            String url = MyApplication.homeUrlNew + "/patient/detail?patientId=" + patientsBean.getPatientId();
                            context.startActivity(WebViewActivity.newIntent(context,url,""));
                        }
                    }
                });
                if (mData.get(position) != null) {
                    String patientName = mData.get(position).getPatientName();
                    String headPortrait = mData.get(position).getHeadPortrait();
                    holder.tv_patient_name.setText(patientName);

                    // The avatar is chosen in this order: the head-portrait URL if it is not
                    // blank, otherwise a picture built from the last character of a non-blank
                    // name, otherwise the default head. A name made only of spaces counts as
                    // blank.
                    if (!StringUtils.isTrimEmpty(headPortrait)) {
                        Glide.with(context).load(headPortrait).error(R.drawable.default_head).into(holder.iv_head);
                    } else {
                        if (!StringUtils.isTrimEmpty(patientName)) {
                            // A non-blank name has at least one character, so length minus one is
                            // a valid index; for a three-character name this takes the third
                            // character.
                            Bitmap bitmap = ViewUtils.GetUserImageByNickName(patientName.substring(patientName.length() - 1));
                            Glide.with(context).load(bitmap).error(R.drawable.default_head).into(holder.iv_head);
                        } else {
                            Glide.with(context).load(R.drawable.default_head).error(R.drawable.default_head).into(holder.iv_head);
                        }
                    }
                }

            }

        holder.delete_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position was captured when this row was bound. notifyDataSetChanged rebinds the
                // rows, so the remaining cells get listeners with their new positions.
                mData.remove(position);
                notifyDataSetChanged();
            }
        });



    }

    @Override
    public int getItemCount() {
        // A null list gives no rows at all, not even the add and remove cells.
        return mData!=null?mData.size()+2:0;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }

    public void setOnItemsDeleteClickListener(OnDeleteClickListener onDeleteClickListener){
        this.onDeleteClickListener=onDeleteClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        Rounded50ImageView iv_head;
        @BindView(R.id.tv_patient_name)
        TextView tv_patient_name;
        @BindView(R.id.cl_item_add_group)
        ConstraintLayout cl_item_add_group;
        @BindView(R.id.delete_icon)
        ImageView delete_icon;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
