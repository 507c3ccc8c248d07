/*
 * Lists the drugs of a used prescription record in a RecyclerView, one row per drug with its name
 * and an "x"-prefixed amount. Rows come from the history drug item layout, and their views are
 * filled through ButterKnife in the holder. setmData replaces the list and redraws every row, and
 * a null list shows nothing.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.ui.main.medicineprescription.bean.UsedRecordsData;

import java.util.List;

public class DrugsListAdapter extends RecyclerView.Adapter<DrugsListAdapter.ViewHolder> {

    protected Context context;
    /**
     * Kept by reference, so changes the caller makes to the list appear only when rows are
     * rebound.
     */
    private List<UsedRecordsData.DrugListItemBean> mData;



    public DrugsListAdapter(List<UsedRecordsData.DrugListItemBean> data, Context context) {
        this.mData=data;
        this.context=context;
    }


    /**
     * Replaces the list and the inflating context, then reports a full data change so every
     * visible row rebinds.
     */
    public void setmData(List<UsedRecordsData.DrugListItemBean> data, Context context) {
        this.mData=data;
        this.context=context;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed so the item root gets RecyclerView layout params, and attachToRoot
        // is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_history_drugs, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        UsedRecordsData.DrugListItemBean drugListBean = mData.get(i);

        // An empty name clears the text, so a recycled row does not keep another
        // drug's name.
        if (!StringUtils.isEmpty(drugListBean.getSpuName())) {
            viewHolder.tv_drug_name.setText(drugListBean.getSpuName());
        } else {
            viewHolder.tv_drug_name.setText("");
        }
        // The amount is appended to "x", so an amount of 3 shows as "x3". It is written on every
        // bind, so a recycled row never keeps an old count.
        viewHolder.tv_drug_number.setText("x"+ drugListBean.getAmount());



    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return mData != null ? mData.size() : 0;
    }


    OnItemClickListener onItemClickListener;
    OnReduceClickListener onReduceClickListener;
    OnAddClickListener onAddClickListener;

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }


    public void setOnReduceClickListener(OnReduceClickListener onReduceClickListener) {
        this.onReduceClickListener = onReduceClickListener;
    }


    public void setOnItemsClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * The constructor's ButterKnife.bind fills both text fields, so the item layout must contain
     * both ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_drug_number)
        TextView tv_drug_number;
        @BindView(R.id.tv_drug_name)
        TextView tv_drug_name;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnAddClickListener {
        void onAddClick(String huituanId, String kefuName, String dialogueStatus, String dialogueType, int postion);

    }

    public interface OnReduceClickListener {
        void onReduceClick(String huituanId, String kefuName, String dialogueStatus, String dialogueType, int postion);

    }

    public interface OnDeleteClickListener {
        void onDeleteClick(String id, int postion);

    }

    public interface OnItemClickListener {
        void onItemClick(int postion  );
    }
}
