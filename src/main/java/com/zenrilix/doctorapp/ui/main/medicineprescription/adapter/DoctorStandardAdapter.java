/*
 * Shows doctor standard records in a RecyclerView, one row per record with its name and main code.
 * A row tap goes to the item listener as the record's name, main code and position. Rows are
 * inflated with the stored context, and their views are filled through ButterKnife in the holder.
 * setmData swaps the list and context and redraws every row.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrilix.common.network.entiry.prescription.DoctorStandardData;
import com.zenrilix.doctorapp.R;

import java.util.List;

public class DoctorStandardAdapter  extends RecyclerView.Adapter<DoctorStandardAdapter.ViewHolder> {

    protected Context context;
    /**
     * Kept by reference, not copied, so the caller's later edits show only when rows rebind. A
     * null list shows no rows.
     */
    private List<DoctorStandardData.DataBean.RecordsBean> mData;






    public DoctorStandardAdapter(List<DoctorStandardData.DataBean.RecordsBean> data, Context context) {
        this.mData=data;
        this.context=context;
    }


    /**
     * Replaces both the list and the context used for inflating, then calls notifyDataSetChanged
     * so every visible row rebinds, with no per-item animations.
     */
    public void setmData(List<DoctorStandardData.DataBean.RecordsBean> data, Context context) {
        this.mData=data;
        this.context=context;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row RecyclerView layout params
        // while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_dortorstandard_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        DoctorStandardData.DataBean.RecordsBean recordsBean = mData.get(i);
        viewHolder.tv_name.setText(recordsBean.getName());
        viewHolder.tv_info.setText(recordsBean.getMainCode() + "");
        // A new listener is set on each bind, so a recycled row reports the record it now shows,
        // with the position captured at bind time. A tap does nothing while no item listener is
        // set.
        viewHolder.ll_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(recordsBean.getName(), recordsBean.getMainCode(), i);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Counting a null list as zero rows lets the adapter be created before any data arrives.
        return mData != null ? mData.size() : 0;
    }


    OnItemClickListener onItemClickListener;
    OnDeleteClickListener onDeleteClickListener;
    OnChangeClickListener onChangeClickListener;

    public void setOnChangeClickListener(OnChangeClickListener onChangeClickListener) {
        this.onChangeClickListener = onChangeClickListener;
    }


    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }


    public void setOnItemsClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }



    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_info)
        TextView tv_info;

        @BindView(R.id.ll_select)
        LinearLayout ll_select;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnChangeClickListener {
        void onChangeClick(String huituanId, String kefuName, String dialogueStatus, String dialogueType, int postion);

    }

    public interface OnDeleteClickListener {
        void onDeleteClick(String id, int postion);

    }

    /**
     * Receives the tapped record's name, its main code and the row position that row was bound
     * with.
     */
    public interface OnItemClickListener {
        void onItemClick(String name, String mainCode, int postion);
    }
}
