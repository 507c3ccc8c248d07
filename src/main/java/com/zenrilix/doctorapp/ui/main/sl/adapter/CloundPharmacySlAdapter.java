/*
 * Shows a list of pharmacy product records as RecyclerView rows and turns taps into callbacks for
 * the hosting screen. onCreateViewHolder inflates item_clound_sl and the ViewHolder binds its
 * views, then onBindViewHolder fills each row from the record at that position: add or remove
 * buttons for the cloud pharmacy and often-used lists, a stock label, the recommended price, a
 * computed earning with the low-high range, and input filters on the price field. The adapter
 * never edits its own list; actions go out through three optional listeners, and removal first
 * passes a confirmation dialog.
 */
package com.zenrilix.doctorapp.ui.main.sl.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.main.sl.bean.CloundPharmacyData;
import com.zenrilix.doctorapp.util.InputFilterMinMax;
import com.zenrilix.doctorapp.util.MoneyInputFilter;
import com.zenrilix.doctorapp.view.ButtomDialogView;
import com.zenrilix.doctorapp.view.MoneyView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class CloundPharmacySlAdapter extends RecyclerView.Adapter<CloundPharmacySlAdapter.ViewHolder> {
    /**
     * Read by position in onBindViewHolder and sized in getItemCount; null counts as an empty
     * list.
     */
    private List<CloundPharmacyData.DataBean.RecordsBean> mData;
    protected Context context;
    /**
     * Each of the three listeners may stay null; every call site checks before invoking, so an
     * unset listener makes the matching tap do nothing.
     */
    OnItemClickListener onItemClickListener;
    OnChangeClickListener onChangeClickListener;
    OnDeleteClickListener onDeleteClickListener;


    public CloundPharmacySlAdapter(List<CloundPharmacyData.DataBean.RecordsBean> mData, Context context) {
        this.mData = mData;
        this.context = context;
    }

    /**
     * Swaps the list and context without notifying the RecyclerView, so the caller must request a
     * refresh afterwards for the rows to change.
     */
    public void setmData(List<CloundPharmacyData.DataBean.RecordsBean> mData, Context context) {
        this.mData = mData;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving attachment to the RecyclerView itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_clound_sl, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CloundPharmacyData.DataBean.RecordsBean recordsBean = mData.get(position);
        // Both branches set text, colour, background and listener because holders are recycled,
        // and any property left unset would keep the previous row's state.
        if (recordsBean.isAddedCloudPharmacy()) {
            holder.tv_add_clound.setText("从云诊药房中删除");
            holder.tv_add_clound.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_add_clound.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_bg_4));
            holder.tv_add_clound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal is not immediate: this opens a confirmation dialog, and only its
                    // right button reports the id and this bind-time position to the delete
                    // listener.
                    showPopWindows(v, recordsBean.getCloudClinicPharmacyId(), position);
                }
            });
        } else {
            holder.tv_add_clound.setText("加入云诊药房");
            holder.tv_add_clound.setTextColor(context.getResources().getColor(R.color.color_FF4D4D));
            holder.tv_add_clound.setBackground(context.getResources().getDrawable(R.drawable.bg_red_4));
            holder.tv_add_clound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChangeClickListener != null) {
                        // Passes, in order, the recommended price as text, the spec code, the spu
                        // code and the spu name, whatever the interface's parameter names say.
                        onChangeClickListener.onChangeClick("" + recordsBean.getRecomPrice(), recordsBean.getSpecCode(), recordsBean.getSpuCode(), recordsBean.getSpuName(), position);
                    }
                }
            });
        }

        if (recordsBean.isAddedOftenUseMedicine()) {
            holder.tv_cyy_button.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_cyy_button.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_bg_4));
            holder.tv_cyy_button.setText("   已添加    ");
            // The empty listener replaces any handler left on a recycled view, so tapping an
            // already added item does nothing.
            holder.tv_cyy_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            holder.tv_cyy_button.setTextColor(context.getResources().getColor(R.color.color_FF4D4D));
            holder.tv_cyy_button.setBackground(context.getResources().getDrawable(R.drawable.bg_red_4));
            holder.tv_cyy_button.setText("加入常用药");
            holder.tv_cyy_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Sends the platform code first and the spec code second.
                        onItemClickListener.onItemClick(recordsBean.getPlatformCode(), recordsBean.getSpecCode(), position);
                    }
                }
            });
        }


        holder.tv_name.setText(recordsBean.getSpuName());
        // Stock buckets: 150 falls in the first branch and shows the 99+ label, 1000 shows the
        // sufficient-stock text, and 42 (or any value at or below 99, negatives included) shows
        // the exact count.
        if (recordsBean.getStock() > 99 && recordsBean.getStock() <= 999) {
            holder.tv_number.setText("剩余99+");
        } else if (recordsBean.getStock() <= 99) {
            holder.tv_number.setText("剩余" + recordsBean.getStock() + "件");
        } else if (recordsBean.getStock() > 999) {
            holder.tv_number.setText("库存充足");
        }


        // The pattern always prints two decimals, so a price of 12.5 shows as 12.50.
        DecimalFormat df = new DecimalFormat("#####0.00");
        holder.mv_compony_price.setMoneyText("" + df.format(recordsBean.getRecomPrice()));
        // getAdjustIntervalPrice must be non-null here; its not-opened marker masks the earning,
        // hides the low and high prices, and shows the marker text where the dash between them
        // would be.
        if (recordsBean.getAdjustIntervalPrice().equals("未开通")) {
            holder.mv_has_price.setMoneyText("¥ **");
            holder.ll_change_price.setVisibility(View.VISIBLE);
            holder.mv_left_price.setMoneyText("¥ **");
            holder.mv_right_price.setMoneyText("¥ **");
            holder.mv_left_price.setVisibility(View.GONE);
            holder.mv_right_price.setVisibility(View.GONE);
            holder.tv_center.setText("未开通");
            holder.tv_center.setTextSize(14f);
        } else {
            holder.mv_left_price.setVisibility(View.VISIBLE);
            holder.mv_right_price.setVisibility(View.VISIBLE);
            holder.tv_center.setText("-");
            holder.tv_center.setTextSize(12f);

            holder.ll_change_price.setVisibility(View.VISIBLE);
            // The commission is truncated toward zero to two decimals, because the rounding mode is
            // ROUND_DOWN. For example, 0.157 becomes 0.15.
            double commission = new BigDecimal(recordsBean.getCommission()).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
            // Earning example: recommended price 100, low price 60 and commission 0.157 (truncated
            // to 0.15) give 100 - 60 - 15 = 25.
            double hasPrice = recordsBean.getRecomPrice() - recordsBean.getLowPrice() - (recordsBean.getRecomPrice() * commission);
            double v = new BigDecimal(hasPrice).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
            DecimalFormat df1 = new DecimalFormat("#####0.00");
            DecimalFormat df2 = new DecimalFormat();
            // US symbols keep '.' as the decimal separator and grouping size 0 turns off thousands
            // separators, so the formatted string can be parsed back by Double.valueOf below.
            df2.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
            df2.setMaximumFractionDigits(2);//设置小数点后位数
            df2.setGroupingSize(0);//设置数字之间的分隔符是否启用
            // FLOOR rounds toward negative infinity, so 25.678 gives 25.67 and -3.451 gives -3.46;
            // no minimum fraction digits are set, so 25.0 formats as 25.
            df2.setRoundingMode(RoundingMode.FLOOR);//设置舍入模式
            String format = df2.format(hasPrice);
            // A zero or negative earning is shown as 0.00 instead, as when the low price plus
            // commission exceeds the recommended price.
            if (Double.valueOf(format) <= 0) {
                format = "0.00";
            }

            holder.ll_change_price.setVisibility(View.VISIBLE);
            holder.mv_left_price.setMoneyText("" + df1.format(recordsBean.getLowPrice()));
            holder.mv_right_price.setMoneyText("" + df1.format(recordsBean.getHighPrice()));
            holder.mv_has_price.setMoneyText("" + format);
        }
        // Glide loads the image asynchronously; targeting the same ImageView lets it replace a
        // pending load left by the row previously bound there.
        Glide.with(context).load(recordsBean.getImgUrl()).into(holder.iv_img);


        // The money filter limits entry to two decimals and caps it at the high price; when the
        // interval is open, a second filter also bounds the value between the low and high prices.
        MoneyInputFilter inputFilter = new MoneyInputFilter();
        inputFilter.setDecimalLength(2);
        inputFilter.setMaxValue(recordsBean.getHighPrice());
        InputFilter[] filters;
        if (recordsBean.getAdjustIntervalPrice().equals("未开通")) {
            filters = new InputFilter[]{inputFilter};
        } else {
            InputFilterMinMax inputFilterMinMax = new InputFilterMinMax("" + recordsBean.getLowPrice(), "" + recordsBean.getHighPrice());
            filters = new InputFilter[]{inputFilter, inputFilterMinMax};
            holder.ll_change_price.setVisibility(View.VISIBLE);
        }
        // Filters are replaced on every bind, so a recycled row never keeps the previous item's
        // bounds.
        holder.et_price.setFilters(filters);
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list keeps onBindViewHolder from ever reading it.
        return mData != null ? mData.size() : 0;
    }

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
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_has)
        TextView tv_has;
        @BindView(R.id.mv_compony_price)
        MoneyView mv_compony_price;
        @BindView(R.id.mv_has_price)
        MoneyView mv_has_price;
        @BindView(R.id.mv_left_price)
        MoneyView mv_left_price;
        @BindView(R.id.mv_right_price)
        MoneyView mv_right_price;
        @BindView(R.id.tv_cyy_button)
        TextView tv_cyy_button;
        @BindView(R.id.tv_tips)
        TextView tv_tips;
        @BindView(R.id.tv_add_clound)
        TextView tv_add_clound;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.ll_change_price)
        LinearLayout ll_change_price;
        @BindView(R.id.et_price)
        EditText et_price;
        @BindView(R.id.tv_center)
        TextView tv_center;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from the row view; any id missing from item_clound_sl
            // makes this throw during onCreateViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String spuCode, String spcCode, int postion);
    }

    // 点击事件回调接口
    public interface OnChangeClickListener {
        void onChangeClick(String price, String spuCode, String spcCode, String productCatgory, int postion);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(String cloudClinicPharmacyId, int postion);
    }


    /**
     * Reads the default display's width in pixels through the window manager service.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * Reads the default display's height in pixels through the window manager service.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    PopupWindow mPopWindow;

    /**
     * Inflates the confirmation layout without a parent and shows it at once as a
     * ButtomDialogView; each call builds a fresh dialog.
     */
    private void showPopWindows(View v, String cloudClinicPharmacyId, int postion) {
        final TextView tv_left, tv_right;
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.clound_pharmacy_pop, null);

        tv_left = (TextView) view.findViewById(R.id.tv_left);
        tv_right = (TextView) view.findViewById(R.id.tv_right);

        final ButtomDialogView dialogView = new ButtomDialogView(context, view, false, false);
        dialogView.show();

        // The left button only dismisses, leaving the item in place.
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogView != null) {
                    dialogView.dismiss();
                }
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button reports the removal before dismissing; the adapter's list is
                // not changed here, so the listener must update the data and refresh.
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onDeleteClick(cloudClinicPharmacyId, postion);
                }
                if (dialogView != null) {
                    dialogView.dismiss();
                }
            }
        });
    }
}
