/*
 * A plain RecyclerView adapter listing UsedRecordsData, one item_used_drug row per record. Each
 * row gets a name, a diagnosis and an inner drug list built with DrugsListAdapter. The
 * ViewHolder's fields are filled by ButterKnife, and a tap on the delete view passes the row
 * position to onItemClickListener. setmData swaps in a new list and context and redraws
 * everything.
 */
package com.zenrilix.doctorapp.ui.main.sl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.DrugsListAdapter;
import com.zenrilix.doctorapp.ui.main.medicineprescription.bean.UsedRecordsData;
import com.zenrilix.doctorapp.util.FullyLinearLayoutManager;

import java.util.List;

public class PharmaUsedAdapter extends RecyclerView.Adapter<PharmaUsedAdapter.ViewHolder> {

    protected Context context;

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<UsedRecordsData> mData;



    /**
     * Both the list and the context are replaced, then the whole list is redrawn.
     */
    public void setmData(List<UsedRecordsData> mData,Context context) {
        this.mData = mData;
        this.context = context;
        notifyDataSetChanged();
    }

    public PharmaUsedAdapter(List<UsedRecordsData> list, Context context) {
        this.mData = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context, so context must be set before the first row is
        // created.
        View view = LayoutInflater.from(context).inflate(R.layout.item_used_drug, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Both text views are cleared when their value is empty, so recycled rows do not keep old
        // text.
        UsedRecordsData usedRecordsData = mData.get(i);

        if (!StringUtils.isEmpty(usedRecordsData.getPrescriptioName())){
            viewHolder.tvPrescriptioName.setText(usedRecordsData.getPrescriptioName());
        }else {
            viewHolder.tvPrescriptioName.setText("");
        }

        if (!StringUtils.isEmpty(usedRecordsData.getClinicalDiagnosis())){
            viewHolder.tvClinicalDiagnosis.setText(usedRecordsData.getClinicalDiagnosis());
        }else {
            viewHolder.tvClinicalDiagnosis.setText("");
        }

        // 饮片list
        if (usedRecordsData.getDrugListItem() != null && usedRecordsData.getDrugListItem() != null) {
            viewHolder.rvDrugsList.setLayoutManager(new FullyLinearLayoutManager(context));
            DrugsListAdapter drugsListAdapter = new DrugsListAdapter(usedRecordsData.getDrugListItem(), context);
            viewHolder.rvDrugsList.setAdapter(drugsListAdapter);
        }else {
            viewHolder.rvDrugsList.setAdapter(null);
        }

        // The listener captures the position from bind time. onItemClickListener is called without
        // a null check, so it must be set before a delete tap.
        viewHolder.itemelete.setOnClickListener((v) -> {
            onItemClickListener.onItemClick(i);
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mData != null ? mData.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_used_num)
        TextView tvPrescriptioName;
        @BindView(R.id.tv_clinicalDiagnosis)
        TextView tvClinicalDiagnosis;
        @BindView(R.id.rv_drugs_list)
        RecyclerView rvDrugsList;
        @BindView(R.id.item_tv_delete)
        TextView itemelete;
        @BindView(R.id.ll)
        LinearLayout ll;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields through the generated
            // PharmaUsedAdapter$ViewHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(String id,int position);
    }

    public interface OnAddClickListener {
        void onAddClick(String id, String name, String dosage, String unit, int num);
    }

    public interface OnReduceClickListener {
        void onReduceClick(String id, String name, String dosage, String unit, int num);
    }
    OnAddClickListener onAddClickListener;
    OnReduceClickListener onReduceClickListener;

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public void setOnReduceClickListener(OnReduceClickListener onReduceClickListener) {
        this.onReduceClickListener = onReduceClickListener;
    }



    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    /**
     * Receives the row position when the delete view is tapped. It is set through
     * setOnItemsClickListener.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemsClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
