/*
 * Shows a list of pharmacy product records in a RecyclerView and lets the doctor change a row's
 * clinic price in place. Each row shows stock, prices, a points or index value and a button to add
 * or remove the item from common medicines. onBindViewHolder fills a recycled holder from its
 * Record and wires click, editor-action and keyboard callbacks that report to listeners supplied
 * through the setters. Two adapter fields are shared by every row: mPosition holds the row whose
 * change-price button was last tapped, and cloudPrice holds the latest text typed into any price
 * box. getData joins them into the record at mPosition.
 */
package com.zenrilix.doctorapp.ui.main.sl.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.extensions.AdapterExtensionsKt;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.zenrilix.doctorapp.util.InputFilterMinMax;
import com.zenrilix.doctorapp.util.MoneyInputFilter;
import com.zenrilix.doctorapp.util.SoftKeyBoardListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.List;

public class CloudAdapter extends RecyclerView.Adapter<CloudAdapter.ViewHolder> {

    private static final String TAG = "CloudAdapter";
    /**
     * The caller's list is stored as given, not copied, and records in it are changed in place by
     * getData.
     */
    private List<BasicResponse.Record> mData;
    protected Context context;
    Activity activity;

    /**
     * Set only by the change-price click, so it stays 0 until a row is tapped.
     */
    int mPosition = 0;
    /**
     * Points at the keyboard listener of the holder bound last; each holder owns its own instance.
     */
    SoftKeyBoardListener softKeyBoardListener;

    /**
     * Written by every row's text watcher, so it always reflects the most recently edited price
     * box. It stays empty until a watcher fires.
     */
    private String cloudPrice = "";

    /**
     * busId is only compared against 1, to decide whether out-of-stock rows show the reminder.
     */
    public CloudAdapter(Activity activity, int busId, List<BasicResponse.Record> list, Context context) {
        this.mData = list;
        this.activity = activity;
        this.context = context;
        this.busId = busId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_clound_pharmacy, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // One keyboard listener is made per holder, here, and is reused for the holder's lifetime.
        // Each bind only swaps its callback.
        holder.softKeyBoardListener = new SoftKeyBoardListener(activity);
        return holder;
    }

    private int busId;
    /**
     * Every visibility is reset before it is set conditionally, because holders come back recycled
     * from other rows. Stock text falls into three buckets: up to 99 shows the count (5 gives
     * "剩余5件"), 100 to 999 shows "99+", and above 999 shows a plenty-in-stock label.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BasicResponse.Record vo = mData.get(position);

        // region 是否显示提价icon
        holder.ivAddArrow.setVisibility(View.GONE);
        // The rise arrow appears only when the flag is true; it is hidden first above.
        if (vo.getDoctorIncomeRiseFlag()) {
            holder.ivAddArrow.setVisibility(View.VISIBLE);
        }
        // endregion
        // region 医保 慢病标识
        holder.tvFlag2.setVisibility(View.INVISIBLE);
        boolean insuranceFlag = vo.getInsuranceFlag();
        boolean chronic;
        // A null chronic flag is treated as false.
        if(vo.getChronicFlag() != null && vo.getChronicFlag()){
            chronic = true;
        }else{
            chronic = false;
        }
        String spuName = vo.getSpuName();
        LogCUtils.d(TAG, "spuName = " + spuName + " insuranceFlag = " + insuranceFlag + " chronicFlag = " + chronic);
        List<BasicResponse.ShowLabel> labelList = vo.getShowLabel();
        AdapterExtensionsKt.setLabels(this, context, holder.tv_name, holder.tvFlag2, insuranceFlag, chronic, labelList, spuName);
        // endregion
        if(vo.getStock() > 99 && vo.getStock() <= 999)
            holder.tv_number.setText("剩余99+");
        else if (vo.getStock() <= 99)
            holder.tv_number.setText("剩余"+vo.getStock()+"件");
        else if (vo.getStock() > 999)
            holder.tv_number.setText("库存充足");

        // The recommend badge is hidden unless the record is marked as an ad.
        holder.iv_recommend.setVisibility(View.GONE);
        if(vo.getAd())
            holder.iv_recommend.setVisibility(View.VISIBLE);

        // "#####0.00" always gives two decimals and at least one integer digit, so 12.5 becomes
        // "12.50" and 0.3 becomes "0.30".
        DecimalFormat df = new DecimalFormat("#####0.00");
        holder.mv_compony_price.setText("¥" + df.format(Double.valueOf(vo.getRecomPrice())));
        holder.tv_change_price.setVisibility(View.VISIBLE);
        holder.tv_has.setVisibility(View.VISIBLE);
        holder.tv_index.setVisibility(View.VISIBLE);

        // There are three layouts. The first two apply when adjustIntervalPrice equals the marker
        // "未开通": one with no earnings and one with earnings. The third applies to any other value.
        if (vo.getAdjustIntervalPrice().equals("未开通")) {
            // With no earnings, the value shows the "**" placeholder. The clinic price is printed
            // unformatted here, so 12.5 shows as "¥12.5".
            if (StringUtils.isEmpty(vo.getEarnings())) {
                holder.tv_has.setText("积分");
                holder.tv_index.setText("**");

                holder.ll_change_price.setVisibility(View.VISIBLE);
                holder.ll_compony_price.setVisibility(View.VISIBLE);
                holder.mv_price.setVisibility(View.VISIBLE);
                holder.mv_price.setText("¥" + vo.getClinicPrice());
                holder.mv_right_price.setVisibility(View.GONE);
                holder.tv_center.setText("未开通");
                holder.tv_center.setTextSize(14);
            } else {
                // With earnings, the adjust-price parts are hidden and the value becomes the
                // commission as a percentage.
                holder.tv_has.setText("指数");
                holder.mv_right_price.setVisibility(View.GONE);
                holder.ll_compony_price.setVisibility(View.GONE);
                holder.ll_change_price.setVisibility(View.GONE);
                holder.mv_price.setVisibility(View.VISIBLE);
                holder.tv_center.setText("厂商限价");
                holder.tv_center.setTextSize(14);

                DecimalFormat df2 = new DecimalFormat("#####0.00");
                holder.tv_change_price.setVisibility(View.GONE);
                holder.mv_price.setText("¥" + df2.format(vo.getClinicPrice()));
                holder.mv_right_price.setText("¥" + df2.format(vo.getHighPrice()));

                try {
                    // If the stored doctor data reports sunshine, the label and value are hidden.
                    // If the lookup throws, the exception is caught and both stay visible as set
                    // earlier.
                    if (DoctorDao.getDoctorData().getSunshine()) {
                        holder.tv_has.setVisibility(View.INVISIBLE);
                        holder.tv_index.setVisibility(View.INVISIBLE);
                    } else {
                        holder.tv_has.setVisibility(View.VISIBLE);
                        holder.tv_index.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The commission string is parsed as a float, multiplied by 100 and printed with
                // "0.##". For example, "0.125" becomes 12.5 and shows "12.5", and "0.1" shows
                // "10".
                float commiss = Float.parseFloat(vo.getCommission());
                commiss = commiss * 100;
                DecimalFormat df0 = new DecimalFormat("0.##");
                String formatCommiss = df0.format(commiss);
                holder.tv_index.setText(formatCommiss);
            }
        } else {
            // 厂商限价显示
            holder.mv_right_price.setVisibility(View.VISIBLE);
            holder.mv_price.setVisibility(View.VISIBLE);

            holder.tv_center.setText("厂商限价");
            holder.ll_compony_price.setVisibility(View.VISIBLE);
            holder.tv_center.setTextSize(14);

            // The index is (clinic − low) × commission, scaled by 10 below. For example, clinic
            // 30, low 20 and commission "0.05" give 0.5, which becomes 5.
            double index = (vo.getClinicPrice() - vo.getLowPrice()) * Double.parseDouble(vo.getCommission());
            DecimalFormat df1 = new DecimalFormat("#####0.00");

            holder.tv_has.setText("积分");
            holder.mv_price.setText("¥" + df1.format(vo.getClinicPrice()));
            holder.ll_change_price.setVisibility(View.VISIBLE);

            holder.mv_right_price.setText("¥" + df1.format(vo.getHighPrice()));
            // The int cast truncates before Math.round, so the fraction is already gone: 7.9
            // becomes 7. Results under 1 show "1"; for example, clinic 20.5, low 20 and commission
            // 0.05 give 0.25, which becomes 0 and is shown as "1".
            index = (int) (index * 10);
            if (Math.round(index) < 1)
                holder.tv_index.setText("1");
            else
                holder.tv_index.setText(Math.round(index) + "");

            // A non-empty earnings value replaces the computed index.
            if (!StringUtils.isEmpty(vo.getEarnings())) {
                LogUtils.d("-----Earnings = " + vo.getEarnings());
                holder.tv_index.setText(vo.getEarnings());
            }
        }

        // If the item is already a common medicine, the button is styled grey and its click
        // reports a delete by spec code. Otherwise the click reports an add with platform and spec
        // codes. Both pass the position captured at this bind.
        if (vo.getAddedOftenUseMedicine()) {
            holder.tv_cyy_button.setTextColor(context.getResources().getColor(R.color.color_8B8D8F));
            holder.tv_cyy_button.setBackground(context.getResources().getDrawable(R.drawable.used_drug_asjoin_bg));
            holder.tv_cyy_button.setText("已加入常用药");

            holder.tv_cyy_button.setOnClickListener(v -> {
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onDeleteClick(vo.getSpecCode(), position);
                }
            });
        } else {
            holder.tv_cyy_button.setTextColor(context.getResources().getColor(R.color.color_BE6B6B));
            holder.tv_cyy_button.setBackground(context.getResources().getDrawable(R.drawable.used_drug_bg));
            holder.tv_cyy_button.setText("加入常用药");
            holder.tv_cyy_button.setOnClickListener(v -> {
                if (onAddClickListener != null) {
                    onAddClickListener.onAddClick(vo.getPlatformCode(), vo.getSpecCode(), position);
                }
            });
        }

        // Glide loads the product image and falls back to default_head on error.
        Glide.with(context).load(vo.getImgUrl()).error(R.drawable.default_head).into(holder.iv_img);
        // The divider is hidden only under the last row.
        if (position == mData.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        //限制价格框最大输入
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        // The money filter is limited to two decimals and to the record's low-to-high range.
        moneyInputFilter.setDecimalLength(2);
        moneyInputFilter.setMinValue(vo.getLowPrice());
        moneyInputFilter.setMaxValue(vo.getHighPrice());
        // The previous watcher is detached before the setText below. Otherwise that setText would
        // fire it and overwrite cloudPrice with this row's price. The new watcher is attached only
        // after setText.
        if (holder.priceWatcher != null) {
            holder.et_price.removeTextChangedListener(holder.priceWatcher);
        }
        // The raw double is shown here, so 12.5 appears as "12.5", not "12.50".
        holder.et_price.setText("" + vo.getClinicPrice());
        //设置edittext默认光标在末尾
        holder.et_price.setSelection(holder.et_price.getText().toString().length());
        // Disabled rows get only the money filter. Enabled rows also get a min/max filter built
        // from the low and high prices as strings. The filters are set after the text above.
        InputFilter[] filters;
        if (vo.getAdjustIntervalPrice().equals("未开通")) {
            filters = new InputFilter[]{moneyInputFilter};
        } else {
            filters = new InputFilter[]{moneyInputFilter, new InputFilterMinMax("" + vo.getLowPrice(), "" + vo.getHighPrice())};
            // Enabled rows also force the price text and change-price area visible, even where an
            // earlier branch hid them.
            holder.mv_price.setVisibility(View.VISIBLE);
            holder.ll_change_price.setVisibility(View.VISIBLE);
        }
        holder.et_price.setFilters(filters);

        //软键盘监听: one listener per holder, made with the holder; binding replaces its callback
        softKeyBoardListener = holder.softKeyBoardListener;
        // When the keyboard shows, onShowButton is called only for enabled rows whose editor is
        // open. When it hides, this row's editor is always collapsed, the price text returns and
        // onHidButton is called.
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //显示软键盘时，显示修改按钮
                if (!vo.getAdjustIntervalPrice().equals("未开通")) {
                    if (holder.ll_et_price.getVisibility() == View.VISIBLE) {
                        if (onShowButtonListener != null) {
                            onShowButtonListener.onShowButton();
                        }
                    }
                }
            }

            @Override
            public void keyBoardHide(int height) {
                //虚拟键隐藏时，隐藏修改按钮
                holder.ll_et_price.setVisibility(View.GONE);
                holder.tv_info_tips.setVisibility(View.GONE);

                holder.et_price.setVisibility(View.GONE);
                holder.mv_price.setVisibility(View.VISIBLE);
                if (onShowButtonListener != null)
                    onShowButtonListener.onHidButton();
            }
        });

        // The click logs a page event and records this position for getData. Disabled rows only
        // get a toast. Otherwise the editor opens with the current clinic price, the cursor at the
        // end and the keyboard shown.
        holder.tv_change_price.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_PHARMACY_SEARCH, "调价");
                mPosition = position;
                if (vo.getAdjustIntervalPrice().equals("未开通")) {
                    ToastUtil.toastShortMessage("您还没有开通自主调价功能");
                } else {
                    holder.ll_et_price.setVisibility(View.VISIBLE);
                    holder.tv_info_tips.setVisibility(View.VISIBLE);

                    holder.et_price.setVisibility(View.VISIBLE);
                    holder.mv_price.setVisibility(View.GONE);
                    holder.et_price.requestFocus();
                    holder.et_price.setFocusable(true);
                    holder.et_price.setFocusableInTouchMode(true);
                    // This row's watcher is attached by now, so this setText resets cloudPrice to
                    // the current clinic price even if the user then types nothing.
                    holder.et_price.setText("" + vo.getClinicPrice());
                    //设置edittext默认光标在末尾
                    holder.et_price.setSelection(holder.et_price.getText().toString().length());

                    //软键盘展现
                    KeyboardUtils.showSoftInput(holder.et_price);
                }
            }
        });

        //设置et右下角--完成
        holder.et_price.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Only GO and DONE are handled and consumed (true); other actions return false so the
            // default handling runs. Empty or non-numeric text shows the range toast and the
            // editor stays open.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both go and done submit the price.
                if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
                    //隐藏键盘
                    KeyboardUtils.hideSoftInput(v);
                    if (holder.et_price.getText().toString().trim().equals("")) {
                        ToastUtil.toastShortMessage("云诊价只能设置在 " + vo.getLowPrice() + "-" + vo.getHighPrice() + " 之间");
                    } else {
                        try {
                            Double.parseDouble(holder.et_price.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            ToastUtil.toastShortMessage("云诊价只能设置在 " + vo.getLowPrice() + "-" + vo.getHighPrice() + " 之间");
                            return true;
                        }
                        // The range check is inclusive on both ends; text that is not a number,
                        // such as a lone ".", is refused above.
                        if (Double.parseDouble(holder.et_price.getText().toString().trim()) >= vo.getLowPrice()
                                && Double.parseDouble(holder.et_price.getText().toString().trim()) <= vo.getHighPrice()) {
                            // The editor is collapsed only for an accepted price. For example,
                            // with low 10 and high 50, "12.5" is accepted and reported as "12.50",
                            // while "60" only shows the toast.
                            holder.mv_price.setVisibility(View.VISIBLE);
                            holder.et_price.setVisibility(View.GONE);

                            holder.ll_et_price.setVisibility(View.GONE);
                            holder.tv_info_tips.setVisibility(View.GONE);

                            DecimalFormat df = new DecimalFormat("#####0.00");
                            String top_price = df.format(Double.valueOf(holder.et_price.getText().toString().trim()));
                            holder.mv_price.setText("¥" + top_price);
                            if (onChangeClickListener != null) {
                                onChangeClickListener.onChangeClick(top_price, vo.getSpuCode(), vo.getSpecCode(), position);
                            }
                        } else {
                            ToastUtil.toastShortMessage("云诊价只能设置在 " + vo.getLowPrice() + "-" + vo.getHighPrice() + " 之间");
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        // The watcher only copies the text into the adapter-wide cloudPrice, so editing any row
        // overwrites the value kept for the others.
        holder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                cloudPrice = s.toString();
            }
        };
        holder.et_price.addTextChangedListener(holder.priceWatcher);

        // A row tap hides the keyboard and opens the drug detail web page for the record's spu
        // code under MyApplication.homeUrlNew.
        holder.ll_item.setOnClickListener((view) -> {
            // 隐藏软键盘
            KeyboardUtils.hideSoftInput(view);
            String url = MyApplication.homeUrlNew + "/drug/drugDetail?merchantSpu=" + vo.getSpuCode();
            context.startActivity(WebViewActivity.newIntent(context, url, ""));
        });

        // The arrival reminder shows only when stock is zero or below and busId is 1.
        holder.tvRemind.setVisibility(View.GONE);
        if(vo.getStock() <= 0 && busId == 1){
            holder.tvRemind.setVisibility(View.VISIBLE);
        }

        // The listener is set even while the reminder is hidden; a gone view receives no taps.
        holder.tvRemind.setOnClickListener((view) -> {
            if(onArrivalClickListener != null){
                onArrivalClickListener.onArrivalClick(position);
            }
        });
    }

    /**
     * Returns the record at mPosition with its clinic price replaced by the parsed cloudPrice and
     * its position set. If cloudPrice is empty or not a number, the parse throws and is caught:
     * the record comes back unchanged, without its position set. If mPosition is past the end of
     * the list, the result is null.
     */
    public BasicResponse.Record getData() {
        BasicResponse.Record vo = null;
        try {
            vo = mData.get(mPosition);
            vo.setClinicPrice(Double.parseDouble(cloudPrice));
            vo.setPosition(mPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return vo;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mData != null ? mData.size() : 0;
    }
    /**
     * The view fields are filled by ButterKnife in the constructor. priceWatcher and
     * softKeyBoardListener carry per-holder state from one bind to the next.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line)
        View line;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_has)
        TextView tv_has;
        @BindView(R.id.mv_price)
        TextView mv_price;
        @BindView(R.id.mv_compony_price)
        TextView mv_compony_price;
        @BindView(R.id.mv_right_price)
        TextView mv_right_price;
        @BindView(R.id.tv_cyy_button)
        TextView tv_cyy_button;
        @BindView(R.id.tv_change_price)
        TextView tv_change_price;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.ll_change_price)
        LinearLayout ll_change_price;
        @BindView(R.id.ll_compony_price)
        LinearLayout ll_compony_price;
        @BindView(R.id.ll_et_price)
        LinearLayout ll_et_price;
        @BindView(R.id.et_price)
        EditText et_price;
        @BindView(R.id.tv_center)
        TextView tv_center;
        @BindView(R.id.tv_info_tips)
        TextView tv_info_tips;
        @BindView(R.id.tv_index)
        TextView tv_index;
        @BindView(R.id.iv_recommend)
        ImageView iv_recommend;
        @BindView(R.id.ivAddArrow)
        ImageView ivAddArrow;
        @BindView(R.id.tvFlag2)
        TextView tvFlag2;
        @BindView(R.id.tvRemind)
        TextView tvRemind;
        /**
         * This is the watcher added at the last bind, kept so the next bind can remove it first.
         */
        TextWatcher priceWatcher;
        SoftKeyBoardListener softKeyBoardListener;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface OnItemClickListener {
        public void onItemClick(int position, EditText editText);
    }

    public interface OnAddClickListener {
        public void onAddClick(String platformCode, String specCode, int position);
    }

    public interface OnArrivalClickListener {
        void onArrivalClick(int position);
    }

    public interface OnDeleteClickListener {
        public void onDeleteClick(String specCode, int position);
    }

    public interface OnChangeClickListener {
        public void onChangeClick(String price, String spuCode, String specCode, int position);
    }

    /**
     * Called from the keyboard callbacks: show only for an open editor on an enabled row, hide on
     * every keyboard hide.
     */
    public interface OnShowButtonListener {

        public void onShowButton();

        public void onHidButton();
    }

    /**
     * Each listener stays null until its setter runs. Every call site checks for null, so an unset
     * listener just skips its event.
     */
    OnAddClickListener onAddClickListener;
    OnArrivalClickListener onArrivalClickListener;
    OnDeleteClickListener onDeleteClickListener;
    OnChangeClickListener onChangeClickListener;
    OnShowButtonListener onShowButtonListener;
    OnItemClickListener onItemClickListener;

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }
    public void setOnChangeClickListener(OnChangeClickListener onChangeClickListener) {
        this.onChangeClickListener = onChangeClickListener;
    }
    public void setonShowBottomListener(OnShowButtonListener onShowButtonListener) {
        this.onShowButtonListener = onShowButtonListener;
    }
    public void setOnArrivalClickListener(OnArrivalClickListener clickListener){
        this.onArrivalClickListener = clickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }
    public void setOnItemsClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
