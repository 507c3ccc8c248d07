/*
 * Lists patient groups, one row each, showing the group name, its total in parentheses and a
 * divider below every row except the last. A row tap passes the row's position to the item-click
 * listener. That listener is attached while a row is bound, so it must be set before binding, or
 * the rows must be refreshed after setting it. setmData swaps the list and context and redraws all
 * rows.
 */
package com.zenrilix.doctorapp.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.patient.bean.PatientGroupListBean;

import java.util.List;

public class PatientGroupListAdapter extends RecyclerView.Adapter<PatientGroupListAdapter.ViewHolder> {

    protected Context context;
    private List<PatientGroupListBean> mData;
    OnAddClickListener onAddClickListener;
    OnItemClickListener onItemClickListener;
    OnReduceClickListener onReduceClickListener;

    public PatientGroupListAdapter(List<PatientGroupListBean> mData, Context context) {
        this.mData = mData;
        this.context = context;
    }

    /**
     * Replaces the list reference without copying it; binding and getItemCount read from the new
     * list from now on.
     */
    public void setmData(List<PatientGroupListBean> mData, Context context) {
        this.mData = mData;
        this.context = context;
        notifyDataSetChanged();
    }

    @Override
    public PatientGroupListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_patient_group_list, parent, false);
        return new PatientGroupListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PatientGroupListAdapter.ViewHolder holder, final int position) {


            PatientGroupListBean patientGroupListBean = mData.get(position);

            // Holders are reused, so the divider is made visible first and then hidden only for
            // the last row; with 4 groups only position 3 hides it.
            holder.line.setVisibility(View.VISIBLE);
            if (position == mData.size() - 1) {
                holder.line.setVisibility(View.INVISIBLE);
            }

                holder.tv_group_name.setText(patientGroupListBean.getName());
                // A total of 12 shows as (12).
                holder.tv_group_total.setText("(" + patientGroupListBean.getTotal() + ")");

                // With no listener set, no click handler is set here, so a reused holder keeps
                // whatever handler it had before.
                if (onItemClickListener != null) {
                    holder.cl_item_patient_group.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the position captured when this row was bound.
                            onItemClickListener.onItemClick(position);
                        }
                    });
                }


    }

    @Override
    public int getItemCount() {
        // A null list means no rows.
        return mData != null ? mData.size() : 0;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(String patientId, int position);
    }

    public interface OnAddClickListener {
        void onAddClick(String patientId, String doctorId, String name, String asstId, int position);
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public interface OnReduceClickListener {
        void onReduceClick(String patientId, String doctorId, String name, String asstId, int position);
    }

    public void setOnReduceClickListener(OnReduceClickListener onReduceClickListener) {
        this.onReduceClickListener = onReduceClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemsClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_group_name)
        TextView tv_group_name;
        @BindView(R.id.tv_group_total)
        TextView tv_group_total;
        @BindView(R.id.cl_item_patient_group)
        ConstraintLayout cl_item_patient_group;
        @BindView(R.id.line)
        View line;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
