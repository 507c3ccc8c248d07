/*
 * Shows patient education records as rows, each with a type icon, a title, a publisher line and
 * delete and send actions, and opens a record's detail page when its info area is tapped. Data
 * comes in through the constructor or setmData, and setmData also redraws the whole list.
 * onBindViewHolder reads one record per row and wires the row's delete and send taps to the
 * caller's listeners, passing the record id and row position. The isIm flag can only be set
 * through the constructor; it hides the delete action and is passed on to the detail screen.
 */
package com.zenrilix.doctorapp.ui.patienteducation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.patienteducation.bean.SlEducationListData;
import com.zenrilix.doctorapp.ui.webview.WebViewTitleEducationActivity;

import java.util.List;

public class EducationListCollectionAdapter extends RecyclerView.Adapter<EducationListCollectionAdapter.ViewHolder> {

    private List<SlEducationListData.DataBean.RecordsBean> mData;

    PopupWindow mPopWindow;

    protected Context context;

    OnDeleteClickListener onDeleteClickListener;

    OnSendClickListener onSendClickListener;

    private boolean eduTypeShow;

    int isIm;

    /**
     * Replaces the list, the context and the flag, then redraws every row. isIm keeps its
     * constructor value.
     */
    public void setmData(List<SlEducationListData.DataBean.RecordsBean> mData, Context context, boolean eduTypeShow) {
        this.mData = mData;
        this.context = context;
        this.eduTypeShow = eduTypeShow;
        this.notifyDataSetChanged();
    }

    public EducationListCollectionAdapter(List<SlEducationListData.DataBean.RecordsBean> mData, Context context, boolean eduTypeShow,int isIm) {
        this.mData = mData;
        this.context = context;
        this.eduTypeShow = eduTypeShow;
        this.isIm=isIm;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_education_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // getItemCount reports the list size, so the position always falls inside mData here.
        final SlEducationListData.DataBean.RecordsBean recordsBean = mData.get(position);
        holder.tv_title.setText(recordsBean.getTitle());
        // Any eduType other than 0 gets the video icon: 0 gives the article icon, and 1 or 2 give
        // the video icon.
        if (recordsBean.getEduType() == 0) {
            holder.iv_type.setBackgroundResource(R.drawable.icon_article);
        } else {
            holder.iv_type.setBackgroundResource(R.drawable.icon_video);
        }
        // Rows with orgType 0 never show delete and name the publisher. Rows with orgType 1 show
        // delete only when isIm is not 1 and the record is the user's own, and they show hospital
        // and doctor name joined by a space. For example, isIm 0 with isSelf true makes delete
        // visible; isIm 1 hides it.
        if (recordsBean.getOrgType() == 0){
            holder.tv_delete.setVisibility(View.INVISIBLE);
            holder.tv_article_info.setText(recordsBean.getPublisher());
        }else if (recordsBean.getOrgType() == 1){
            if (isIm==1 || !recordsBean.isSelf()){
                holder.tv_delete.setVisibility(View.INVISIBLE);
            }else {
                holder.tv_delete.setVisibility(View.VISIBLE);
            }
            holder.tv_article_info.setText(recordsBean.getHospital() + " " + recordsBean.getDoctorName());
        }

        // Listeners are replaced on each bind so a reused holder reports the record it now shows.
        // A tap is ignored while no listener is set.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onDeleteClick(recordsBean.getPatientEduId(), position);
                }

            }
        });

        holder.tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSendClickListener != null) {
                    onSendClickListener.onSendClick(recordsBean.getPatientEduId(), position);
                }
            }
        });

        holder.ll_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the detail address from the app's base URL and the record id; id 42 gives
                // base + "/article/patientEduArtDetail?id=42". The screen starts from this
                // adapter's context.
                String url = MyApplication.homeUrlNew + "/article/patientEduArtDetail?id=" + recordsBean.getPatientEduId();
                context.startActivity(WebViewTitleEducationActivity.newIntent(context, url, recordsBean.getPatientEduId(),isIm));
            }
        });

    }


    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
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
            ButterKnife.bind(this, view);
        }
    }


    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void setOnSendClickListener(OnSendClickListener onSendClickListener) {
        this.onSendClickListener = onSendClickListener;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(long id, int position);
    }

    public interface OnSendClickListener {
        void onSendClick(long id, int position);
    }


    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String id, int position);
    }


}
