/*
 * Shows a list of coupons in a RecyclerView, one yhq_item row per entry of mData.
 * onCreateViewHolder inflates a row and binds its views through the ViewHolder. onBindViewHolder
 * then fills the row from one coupon: free or amount look by deductMode, title, validity text by
 * validType, remaining count and, in select mode, whether the row's coupon matches couponId. A tap
 * on tv_send goes to the item click listener with the row's position and coupon ID, and setmData
 * swaps the list and redraws every row.
 */
package com.zenrilix.doctorapp.im.helper.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrilix.common.utils.InquiryCopyUtil;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.im.helper.bean.YhqListData;
import com.zenrilix.doctorapp.view.CustomTextView;

import java.util.List;

/**
 * @Classname YhqItemListAdapter
 * @Description 优惠券列表_页面
 */
public class YhqItemListAdapter extends RecyclerView.Adapter<YhqItemListAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never asked for an
     * entry.
     */
    private List<YhqListData.CouponListRespBean> mData;
    protected Context context;
    OnAddClickListener onAddClickListener;
    OnReduceClickListener onReduceClickListener;
    OnItemClickListener onItemClickListener;
    /**
     * Only when true does onBindViewHolder set the tv_send label; otherwise the label stays as the
     * layout gives it.
     */
    private boolean select;
    private String couponId;//已选优惠券ID

    /**
     * select stays false and couponId null here, so rows never get the selected or unselected
     * label.
     */
    public YhqItemListAdapter(List<YhqListData.CouponListRespBean> mData, Context context) {
        this.mData = mData;
        this.context = context;
    }

    public YhqItemListAdapter(List<YhqListData.CouponListRespBean> mData,boolean select,String couponId, Context context) {
        this.mData = mData;
        this.context = context;
        this.couponId = couponId;
        this.select = select;
    }


    /**
     * context is replaced too because onCreateViewHolder inflates rows with it;
     * notifyDataSetChanged rebinds every visible row to the new list.
     */
    public void setmData(List<YhqListData.CouponListRespBean> mData, Context context) {
        this.mData = mData;
        this.context = context;
        notifyDataSetChanged();
    }


    @Override
    public YhqItemListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; applyToViewTree runs
        // once per created row, not on each rebind.
        View view = LayoutInflater.from(context).inflate(R.layout.yhq_item, parent, false);
        InquiryCopyUtil.applyToViewTree(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final YhqListData.CouponListRespBean recordsBean = mData.get(position);
        // Any deductMode other than 1 or 2 leaves iv_free, ll_money and the background as they
        // were.
        if (recordsBean.getDeductMode() == 1) {//1 免问诊费
            holder.iv_free.setVisibility(View.VISIBLE);
            holder.ll_money.setVisibility(View.GONE);
            holder.ll_bg.setBackgroundResource(R.drawable.p_coupon_r);
        } else if (recordsBean.getDeductMode() == 2) {//2 减问诊费
            holder.iv_free.setVisibility(View.GONE);
            holder.ll_money.setVisibility(View.VISIBLE);
            holder.ll_bg.setBackgroundResource(R.drawable.p_icon_coupon_r);
            // Concatenating with an empty string makes a CharSequence, so setText never treats a
            // number as a string resource ID; for example 10 shows as "10".
            holder.tv_money.setText(recordsBean.getDeductPrice() + "");
        }
        if (!StringUtils.isEmpty(recordsBean.getCouponTitle())) {
            holder.tv_title.setText(recordsBean.getCouponTitle());
        } else {
            // Clearing the text stops a reused row from keeping the previous coupon's title.
            holder.tv_title.setText("");
        }
        // Type 1 shows the period in tv_time2 and type 2 shows the range in tv_time, hiding the
        // other view. An empty value or any other type hides both views.
        holder.tv_time.setVisibility(View.GONE);
        holder.tv_time2.setVisibility(View.GONE);
        if (recordsBean.getValidType() == 1) {//1 天数
            if (!StringUtils.isEmpty(recordsBean.getValidPeriod())) {
                // The period is shown red (#FF4D4D) between a fixed prefix and suffix; a
                // validPeriod of "7天" renders as 领取后7天内有效 with only 7天 coloured.
                String text = "领取后<font color=\"#FF4D4D\">" + recordsBean.getValidPeriod() + "</font>内有效";
                holder.tv_time2.setText(Html.fromHtml(text));
                holder.tv_time.setVisibility(View.GONE);
                holder.tv_time2.setVisibility(View.VISIBLE);
            }
        } else if (recordsBean.getValidType() == 2) {//2 区间
            if (!StringUtils.isEmpty(recordsBean.getValidTimeScope())) {
                holder.tv_time.setText(recordsBean.getValidTimeScope());
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_time2.setVisibility(View.GONE);
            }
        }
        // A remaining amount of 5 gives 剩余5张.
        holder.tv_coupon_num.setText("剩余" + recordsBean.getCouponRemainingAmount()+"张" );
        if (!StringUtils.isEmpty(recordsBean.getCouponTitle())) {
            holder.tv_title.setText(recordsBean.getCouponTitle());
        }
        if (select){
            // The label reads 已选择 only when couponId is non-empty and equals this coupon's ID;
            // equals runs on couponId, so a null item ID simply gives 选择.
            if (!StringUtils.isEmpty(couponId)){
                if (couponId.equals(recordsBean.getCouponId())){
                    holder.tv_send.setText("已选择");
                }else {
                    holder.tv_send.setText("选择");
                }
            }else {
                holder.tv_send.setText("选择");
            }
        }
        // A new listener replaces the old one on each bind; it passes the position captured at
        // this bind and does nothing until setOnItemsClickListener has set a listener.
        holder.tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(position,recordsBean.getCouponId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public interface OnAddClickListener {
        void onAddClick(String skuId, String roomId, String type, String typeName, int amount);
    }

    public void setOnReduceClickListener(OnReduceClickListener onReduceClickListener) {
        this.onReduceClickListener = onReduceClickListener;
    }

    public interface OnReduceClickListener {
        void onReduceClick(String skuId, String roomId, String type, String typeName, int amount);
    }

    // 嵌套自定义接口,类似点击监听
    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the tapped row and that row's coupon ID.
         */
        void onItemClick(int position, String couponId);
    }

    //自定义点击方法让该类对象拥有该方法
    public void setOnItemsClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_send)
        TextView tv_send;//选择/已选择按钮
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_title)
        TextView tv_title;//标题
        @BindView(R.id.tv_time)
        CustomTextView tv_time;//优惠券时效
        @BindView(R.id.tv_time2)
        TextView tv_time2;//优惠券时效
        @BindView(R.id.tv_coupon_num)
        TextView tv_coupon_num;//剩余数量
        @BindView(R.id.tv_money)
        TextView tv_money;//金额
        @BindView(R.id.iv_free)
        ImageView iv_free;//免问诊费
        @BindView(R.id.ll_money)
        LinearLayout ll_money;
        @BindView(R.id.ll_bg)
        LinearLayout ll_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(String skuId, int position);
    }
}
