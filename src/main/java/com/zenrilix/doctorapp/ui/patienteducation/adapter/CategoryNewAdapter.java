/*
 * Shows categories as chips in a RecyclerView, one drawer_list_item row per CategoryData.DataBean.
 * A chosen category gets red text and an outlined background, and any other gets grey text and a
 * plain background. A tap on a chip reports that category's id and row position to an optional
 * listener. setmData swaps the list and context and redraws every row.
 */
package com.zenrilix.doctorapp.ui.patienteducation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.patienteducation.bean.CategoryData;

import java.util.List;

public class CategoryNewAdapter extends RecyclerView.Adapter<CategoryNewAdapter.ViewHolder> {
    private List<CategoryData.DataBean> mData;
    protected Context context;
    PopupWindow mPopWindow;

    public interface OnItemClickListener{
        void onItemClick(long classifyId, int position);//点击
    }
    /**
     * Stays null until setOnItemClickListener is called; taps before that are ignored.
     */
    OnItemClickListener onItemClickListener;// 声明自定义的接口


    public CategoryNewAdapter(List<CategoryData.DataBean> mData, Context context){
        this.mData=mData;
        this.context=context;
    }

    public void setmData(List<CategoryData.DataBean> mData, Context context){
        this.mData=mData;
        this.context=context;
        // notifyDataSetChanged rebinds every visible row, so both the new list and the new context
        // take effect at once.
        notifyDataSetChanged();//通知数据已经改变
    }

    public CategoryNewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.drawer_list_item,parent,false);
        return new CategoryNewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryNewAdapter.ViewHolder holder, int position) {
        CategoryData.DataBean dataBean=mData.get(position);
        // Text colour and background are set in both branches because holders are reused, and a
        // holder that showed a chosen chip would otherwise keep the red style.
        if(dataBean.isChoice()){
            holder.textview.setTextColor(Color.parseColor("#FF4D4D"));
            holder.textview.setBackgroundResource(R.drawable.bg_white_stroke_ff4d4d_r20);
        }else{
            holder.textview.setTextColor(Color.parseColor("#5F6163"));
            holder.textview.setBackgroundResource(R.drawable.bg_f8f8f8_r20);
        }

        holder.textview.setText(dataBean.getCategoryName());
        // The click handler is replaced on every bind and captures this bind's bean and position,
        // so a reused holder reports its current item rather than the old one.
        holder.textview.setOnClickListener(v->{
                    if (onItemClickListener != null)
                        onItemClickListener
                                .onItemClick(dataBean.getCategoryId(),position);
                });

    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, so onBindViewHolder is never reached with a null list.
        return mData != null ? mData.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {//点击接口转换
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textview)
        TextView textview;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the textview field from the row view through the matching
            // _ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }
}
