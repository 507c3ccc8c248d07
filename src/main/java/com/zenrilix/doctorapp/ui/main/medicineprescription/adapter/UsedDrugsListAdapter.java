/*
 * Shows prescription usage records as rows, each with a prescription name, a clinical diagnosis, a
 * nested drug list and a submit control. RecyclerView inflates one row per holder and binds it
 * from mData by position. Every bind gives the nested list a fresh DrugsListAdapter over that
 * record's drugs. Tapping submit passes the row position to whichever item click listener the
 * caller registered. The add and reduce listeners are only stored here.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.ui.main.medicineprescription.bean.UsedRecordsData;

import java.util.List;

public class UsedDrugsListAdapter extends RecyclerView.Adapter<UsedDrugsListAdapter.ViewHolder> {

  /**
   * The caller's list is held by reference, so a caller that edits it in place must call
   * notifyDataSetChanged itself.
   */
  private List<UsedRecordsData> mData;
  protected Context context;


  public UsedDrugsListAdapter(List<UsedRecordsData> mData, Context context) {
    this.mData = mData;
    this.context = context;
  }

  /**
   * Replaces both the list and the context, then redraws every row.
   */
  public void setmData(List<UsedRecordsData> mData, Context context) {
    this.mData = mData;
    this.context = context;
    notifyDataSetChanged();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Passing parent with attachToRoot false gives the row its layout params while leaving
    // attachment to RecyclerView.
    View inflate = LayoutInflater.from(context)
        .inflate(R.layout.item_used_drugs_list, parent, false);
    return new ViewHolder(inflate);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    // getItemCount returns zero for a null list, so this lookup only runs when mData is set.
    UsedRecordsData data = mData.get(position);
    // Null or empty text is written as an empty string so a recycled row never keeps the previous
    // record's text.
    if (!StringUtils.isEmpty(data.getPrescriptioName())) {
      holder.tvPrescriptioName.setText(data.getPrescriptioName());
    } else {
      holder.tvPrescriptioName.setText("");
    }
    if (!StringUtils.isEmpty(data.getClinicalDiagnosis())) {
      holder.tvClinicalDiagnosis.setText(data.getClinicalDiagnosis());
    } else {
      holder.tvClinicalDiagnosis.setText("");
    }
    // A null drug list clears the nested RecyclerView's adapter, so a recycled holder never
    // shows another record's drugs.
    if (data.getDrugListItem() != null) {
      // A new layout manager and drug adapter are built on every bind, even when the holder is
      // reused.
      holder.rvDrugsList.setLayoutManager(new LinearLayoutManager(context));
      final DrugsListAdapter drugsListAdapter = new DrugsListAdapter(data.getDrugListItem(), context);
      holder.rvDrugsList.setAdapter(drugsListAdapter);
    } else {
      holder.rvDrugsList.setAdapter(null);
    }
    // The listener captures the position at bind time but reads onItemClickListener at click time,
    // so a listener set after binding still receives taps.
    holder.tvSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (null != onItemClickListener) {
          onItemClickListener.onItemClick(position);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return mData != null ? mData.size() : 0;
  }

  OnItemClickListener onItemClickListener;
  OnAddClickListener onAddClickListener;
  OnReduceClickListener onReduceClickListener;


  public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
    this.onAddClickListener = onAddClickListener;
  }

  public void setOnReduceClickListener(OnReduceClickListener onReduceClickListener) {
    this.onReduceClickListener = onReduceClickListener;
  }

  public void setOnItemsClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public interface OnDeleteClickListener {

    void onDeleteClick(String prescriptionNo, int position);
  }

  public interface OnAddClickListener {

    void onAddClick(String drugId, String drugCount, String drugPrice, String drugTotalPrice,
        int position);
  }

  public interface OnReduceClickListener {

    void onReduceClick(String drugId, String drugCount, String drugPrice, String drugTotalPrice,
        int position);
  }

  public interface OnItemClickListener{
    void onItemClick(int position);
  }



  /**
   * Its fields are filled by ButterKnife.bind in the constructor and must not be read before that
   * call.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_prescriptioName)
    TextView tvPrescriptioName;
    @BindView(R.id.tv_clinicalDiagnosis)
    TextView tvClinicalDiagnosis;
    @BindView(R.id.rv_drugs_list)
    RecyclerView rvDrugsList;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll)
    LinearLayout ll;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this,itemView);
    }
  }
}
