/*
 * Shows a list of patient groups, each with a selection mark, and lets the user toggle a group by
 * tapping its row or its mark. The selection is kept on each DataBean itself, so it survives
 * scrolling and rebinding, and the caller can read it back from the list it passed in.
 * onBindViewHolder draws the mark from that flag. Both click areas flip the flag, redraw the mark
 * and report the id, position and new state to the item click listener. setmData swaps the list
 * and redraws every row.
 */
package com.zenrilix.doctorapp.ui.patienteducation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.patienteducation.bean.GroupListPatientData;

import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.ViewHolder> {

    private List<GroupListPatientData.DataBean> mData;

    protected Context context;

    OnDeleteClickListener onDeleteClickListener;

    OnSendClickListener onSendClickListener;

    public void setmData(List<GroupListPatientData.DataBean> mData, Context context) {
        this.mData = mData;
        this.context = context;
        this.notifyDataSetChanged();
    }

    public GroupListAdapter(List<GroupListPatientData.DataBean> mData, Context context) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context and attachToRoot false, so the RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final GroupListPatientData.DataBean dataBean = mData.get(position);
        holder.tv_group_name.setText(dataBean.getName());
        // The mark is redrawn from isSelect on every bind because holders are reused for other
        // rows.
        if (dataBean.isSelect()) {
            holder.iv_select.setBackgroundResource(R.drawable.icon_education_patient_select_yes);
        } else {
            holder.iv_select.setBackgroundResource(R.drawable.icon_education_patient_select_no);
        }
        holder.ll_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean's flag flips before the listener is told, so the listener gets the
                // state after the tap. A selected fourth row reports onItemClick(id, 3, false).
                if (dataBean.isSelect()) {
                    dataBean.setSelect(false);
                    holder.iv_select.setBackgroundResource(R.drawable.icon_education_patient_select_no);
                } else {
                    dataBean.setSelect(true);
                    holder.iv_select.setBackgroundResource(R.drawable.icon_education_patient_select_yes);
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(dataBean.getId(), position, dataBean.isSelect());
                }
            }
        });
        // Repeats the mark area's toggle and callback for taps on the row itself.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean.isSelect()) {
                    dataBean.setSelect(false);
                    holder.iv_select.setBackgroundResource(R.drawable.icon_education_patient_select_no);
                } else {
                    dataBean.setSelect(true);
                    holder.iv_select.setBackgroundResource(R.drawable.icon_education_patient_select_yes);
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(dataBean.getId(), position, dataBean.isSelect());
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data arrives.
        return mData != null ? mData.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_group_name)
        TextView tv_group_name;
        @BindView(R.id.iv_select)
        ImageView iv_select;
        @BindView(R.id.ll_select)
        LinearLayout ll_select;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;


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
        void onDeleteClick(String id, int position);
    }

    public interface OnSendClickListener {
        void onSendClick(String id, int position);
    }


    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the group id as a String, the bound position and the selection after the toggle.
     */
    public interface OnItemClickListener {
        void onItemClick(String id, int position, boolean isSelect);
    }

}
