/*
 * Shows the drugs of one history prescription record as rows, each with the drug name and its
 * amount prefixed with x. The list and Context can be replaced through setmData, which redraws
 * every row, and a null list counts as empty. ButterKnife fills the ViewHolder fields when each
 * holder is created.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.annotation.SuppressLint;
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
import com.zenrilix.doctorapp.ui.main.medicineprescription.bean.HistoryDrugsListData;

import java.util.List;

public class HistoryDrugsItemListAdapter extends RecyclerView.Adapter<HistoryDrugsItemListAdapter.ViewHolder>
{
	/**
	 * Held by reference, not copied, so changes the caller makes to this list appear after a
	 * notify call.
	 */
	private List<HistoryDrugsListData.DataDTO.RecordsDTO.DrugsDTO> mData;
	/**
	 * Used for inflation instead of the parent's context, so it must be a valid Context before
	 * rows are created.
	 */
	protected Context context;
	OnAddClickListener onAddClickListener;
	OnReduceClickListener onReduceClickListener;
	OnItemClickListener onItemClickListener;

	public HistoryDrugsItemListAdapter(List<HistoryDrugsListData.DataDTO.RecordsDTO.DrugsDTO> mData, Context context) {
		this.mData = mData;
		this.context = context;
	}

	/**
	 * Replaces both the list and the context and redraws every row; passing null shows no rows.
	 */
	public void setmData(List<HistoryDrugsListData.DataDTO.RecordsDTO.DrugsDTO> mData,Context context){
		this.mData = mData;
		this.context = context;
		notifyDataSetChanged();
	}

	public interface OnDeleteClickListener
	{
		void onDeleteClick(String diseaseCode, int position);
	}

	public interface OnAddClickListener
	{
		void onAddClick(String fileType, String path, String filePicId, String fileName, int position);
	}

	public interface OnReduceClickListener
	{
		void onReduceClick(String fileType, String path, String filePicId, String fileName, int position);
	}

	public interface OnItemClickListener
	{
		void onItemClick(int position);
	}


	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		// attachToRoot is false because RecyclerView attaches the row itself.
		View view = LayoutInflater.from(context).inflate(R.layout.item_history_drugs, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position)
	{
		final HistoryDrugsListData.DataDTO.RecordsDTO.DrugsDTO vo = mData.get(position);

		// The amount is concatenated as is, so an amount of 3 shows as x3.
		holder.tv_drug_number.setText("x" + vo.getAmount());

		// An empty name clears the text the recycled view last held.
		if (!StringUtils.isEmpty(vo.getSpuName())) {
			holder.tv_drug_name.setText(vo.getSpuName());
		} else {
			holder.tv_drug_name.setText("");
		}
	}

	@Override
	public int getItemCount()
	{
		// A null list gives zero rows, so onBindViewHolder is never reached with a null list.
		return mData != null ? mData.size() : 0;
	}

	static class ViewHolder extends RecyclerView.ViewHolder
	{
		@BindView(R.id.tv_drug_name)
		TextView tv_drug_name;
		@BindView(R.id.tv_drug_number)
		TextView tv_drug_number;

		public ViewHolder(View itemView)
		{
			super(itemView);
			// Fills the @BindView fields from itemView, which must happen before onBindViewHolder
			// uses them.
			ButterKnife.bind(this, itemView);
		}
	}

	public void setOnAddClickListener(OnAddClickListener onAddClickListener){
		this.onAddClickListener = onAddClickListener;
	}
	public void setOnReduceClickListener(OnReduceClickListener onReduceClickListener){
		this.onReduceClickListener = onReduceClickListener;
	}

	public void setOnItemsClickListener(OnItemClickListener onItemClickListener){
		this.onItemClickListener = onItemClickListener;
	}
}
