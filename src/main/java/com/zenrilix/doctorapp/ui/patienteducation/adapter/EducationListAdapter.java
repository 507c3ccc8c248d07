/*
 * Lists patient education records in a RecyclerView, one item_education_list row per record. Each
 * row shows the title, an article or video icon and an info line, and eduTypeShow decides whether
 * the delete button is visible. The delete and send buttons pass the record's patientEduId and row
 * position to listeners that may be null. A tap on the info area builds a detail URL from
 * MyApplication.homeUrlNew and the record id and opens WebViewTitleEducationActivity directly,
 * passing isIm through.
 */
package com.zenrilix.doctorapp.ui.patienteducation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.patienteducation.bean.SlEducationListData;
import com.zenrilix.doctorapp.ui.webview.WebViewTitleEducationActivity;

import java.util.List;

public class EducationListAdapter extends RecyclerView.Adapter<EducationListAdapter.ViewHolder> {
    private List<SlEducationListData.DataBean.RecordsBean> mData;
    /**
     * When true, each row's delete button is VISIBLE; otherwise it is INVISIBLE.
     */
    private boolean eduTypeShow;
    protected Context context;
    /**
     * Forwarded unchanged to the detail activity's intent; setmData does not take it, so it keeps
     * the value given at construction.
     */
    int isIm;

    public interface OnItemClickListener {
        void onItemClick(String name, int position);//点击
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(long id, int position);//点击
    }

    public interface OnSendClickListener {
        void onSendClick(long id, int position);//点击
    }

    OnItemClickListener onItemClickListener;// 声明自定义的接口
    OnDeleteClickListener onDeleteClickListener;// 声明自定义的接口
    OnSendClickListener onSendClickListener;// 声明自定义的接口


    public EducationListAdapter(List<SlEducationListData.DataBean.RecordsBean> mData, Context context, boolean eduTypeShow, int isIm) {
        this.mData = mData;
        this.context = context;
        this.eduTypeShow = eduTypeShow;
        this.isIm = isIm;

    }

    /**
     * Replaces the records, context and delete visibility together, then redraws every row; isIm
     * keeps its earlier value.
     */
    public void setmData(List<SlEducationListData.DataBean.RecordsBean> mData, Context context, boolean eduTypeShow) {
        this.mData = mData;
        this.context = context;
        this.eduTypeShow = eduTypeShow;
        notifyDataSetChanged();//通知数据已经改变
    }

    public EducationListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_education_list, parent, false);
        return new EducationListAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull EducationListAdapter.ViewHolder holder, int position) {
        SlEducationListData.DataBean.RecordsBean recordsBean = mData.get(position);

        holder.tv_title.setText(recordsBean.getTitle());
        if (eduTypeShow) {
            holder.tv_delete.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
            // shift between the two modes.
            holder.tv_delete.setVisibility(View.INVISIBLE);
        }
        // eduType 0 shows the article icon, and any other value, not only 1, shows the video icon.
        if (recordsBean.getEduType() == 0) {
            holder.iv_type.setBackgroundResource(R.drawable.icon_article);
        } else {
            holder.iv_type.setBackgroundResource(R.drawable.icon_video);
        }
        // orgType 0 shows the publisher, and 1 shows hospital and doctor name joined by a space,
        // for example "City Hospital" and "Li" become "City Hospital Li". For any other value the
        // text is not set, so a reused holder keeps the previous row's text.
        if (recordsBean.getOrgType() == 0) {
            holder.tv_article_info.setText(recordsBean.getPublisher());
        } else if (recordsBean.getOrgType() == 1) {
            holder.tv_article_info.setText(recordsBean.getHospital() + " " + recordsBean.getDoctorName());
        }

        // Listeners are reattached on every bind and capture this bind's record and position, so
        // reused holders report their current item.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {//删除
            @Override
            public void onClick(View v) {
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onDeleteClick(recordsBean.getPatientEduId(), position);
                }
            }
        });
        holder.tv_send.setOnClickListener(new View.OnClickListener() {//发送
            @Override
            public void onClick(View v) {
                if (onSendClickListener != null) {
                    onSendClickListener.onSendClick(recordsBean.getPatientEduId(), position);
                }
            }
        });
        holder.ll_info.setOnClickListener(v -> {//进入详情
            // For a record with patientEduId 42, the URL is homeUrlNew followed by
            // "/article/patientEduArtDetail?id=42"; the same id and isIm also go into the intent.
            String url = MyApplication.homeUrlNew + "/article/patientEduArtDetail?id=" + recordsBean.getPatientEduId();
            context.startActivity(WebViewTitleEducationActivity.newIntent(context, url, recordsBean.getPatientEduId(), isIm));
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, so onBindViewHolder never reads from a null list.
        return mData != null ? mData.size() : 0;
    }


    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {//删除接口转换
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void setOnSendClickListener(OnSendClickListener onSendClickListener) {//发送接口转换
        this.onSendClickListener = onSendClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {//点击接口转换
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_type)
        ImageView iv_type;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_article_info)
        TextView tv_article_info;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.tv_send)
        TextView tv_send;
        @BindView(R.id.ll_info)
        LinearLayout ll_info;


        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the six annotated fields from the row view through
            // EducationListAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
