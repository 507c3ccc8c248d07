/*
 * Shows pharmacy drug records as list rows, lets the user add or remove each drug from a
 * common-medicine list, and lets them edit a row's clinic price inline. onBindViewHolder fills
 * each row from one record. The stock text, price fields and points shown depend on whether
 * adjustIntervalPrice equals "未开通". It then attaches click, editor-action, keyboard and
 * text-change callbacks that report back through listeners set by the host. Tapping a row's
 * change-price control stores its index in mPosition, and every edit of a price field stores the
 * text in cloudPrice; getRecordData later combines the two.
 */
package com.zenrilix.doctorapp.ui.main.sl.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.RequestBuilder;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.extensions.AdapterExtensionsKt;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.ui.main.sl.bean.CloundPharmacyData;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.zenrilix.doctorapp.util.InputFilterMinMax;
import com.zenrilix.doctorapp.util.MoneyInputFilter;
import com.zenrilix.doctorapp.util.SoftKeyBoardListener;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.List;

public class CloudPharmacyAdapter extends RecyclerView.Adapter<CloudPharmacyAdapter.ViewHolder> {
    /**
     * Optional host callbacks; every place that invokes the add, change, show-button or delete
     * listener checks it for null first, so an unset listener just drops the event.
     */
    OnAddClickListener onAddClickListener;
    OnChangeClickListener onChangeClickListener;
    OnShowButtonListener onShowButtonListener;
    OnDeleteClickListener onDeleteClickListener;
    OnItemClickListener onItemClickListener;

    /**
     * The constructor keeps the caller's list reference; getItemCount treats a null list as empty.
     */
    private List<CloundPharmacyData.DataBean.RecordsBean> mData;
    Activity activity;
    protected Context context;

    /**
     * Only read when the change-price control is tapped, to pick which page-event constant gets
     * reported.
     */
    private int bus;//2 常用药，其他为云药房

    /**
     * Holds the keyboard listener of whichever holder was bound most recently, not one per row.
     */
    SoftKeyBoardListener softKeyBoardListener;

    /**
     * Index of the row whose change-price control was last tapped. It starts at 0, so
     * getRecordData before any tap reads the first record.
     */
    int mPosition = 0;

    /**
     * Last text typed into any row's price field, shared by all rows; it stays empty until a price
     * field's text changes while a watcher is attached.
     */
    private String cloudPrice = "";

    /**
     * activity is needed to build each holder's keyboard listener. context inflates rows, reads
     * colors and drawables, loads images and starts the detail page.
     */
    public CloudPharmacyAdapter(Activity activity, List<CloundPharmacyData.DataBean.RecordsBean> data, Context context,int bus) {
        this.mData = data;
        this.activity = activity;
        this.context = context;
        this.bus = bus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false uses the parent's layout params without attaching the view; RecyclerView
        // attaches it itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_clound_pharmacy, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        // Made once per holder and reused across binds; each bind only replaces its callback.
        holder.softKeyBoardListener = new SoftKeyBoardListener(activity);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The bind-time position is captured for the callbacks below, so they report the position
        // the row had when it was last bound.
        final int index = position;
        final CloundPharmacyData.DataBean.RecordsBean data = mData.get(position);
        holder.tv_name.setText(data.getSpuName());
        // Hidden before setLabels runs, because holders are reused across records.
        holder.tvFlag2.setVisibility(View.INVISIBLE);
        boolean matchReimb = data.isInsuranceFlag(); //是否纳入医保
        boolean isChronic = data.isChronicFlag(); //是否是慢病
        String wmSpuName = data.getSpuName();
        List<BasicResponse.ShowLabel> showLabels = data.getShowLabel();
        AdapterExtensionsKt.setLabels(this,context,holder.tv_name,holder.tvFlag2,matchReimb,isChronic,showLabels,wmSpuName);
        // Stock tiers: up to 99 shows the exact count, e.g. 42 gives "剩余42件"; 100 to 999 gives
        // "剩余99+"; above 999 gives "库存充足". Together the three branches cover every value.
        if (data.getStock() > 99 && data.getStock() <= 999) {
            holder.tv_number.setText("剩余99+");
        } else if (data.getStock() <= 99) {
            holder.tv_number.setText("剩余"+data.getStock() + "件");

        }else if (data.getStock() > 999) {
            holder.tv_number.setText("库存充足");
        }

        // Reset to hidden first so a reused holder does not keep the Rx tag of its previous
        // record.
        holder.tvRx.setVisibility(View.GONE);
        if (data.isRxFlag()){
            holder.tvRx.setVisibility(View.VISIBLE);
        }

        DecimalFormat decimalFormat1 = new DecimalFormat("#####0.00");
        holder.mv_compony_price.setText("¥" + decimalFormat1.format(Double.valueOf(data.getRecomPrice())));

        // Requires getAdjustIntervalPrice() to be non-null, since equals is called on it. "未开通"
        // selects the not-opened display; any other value selects the adjustable-price display.
        if (data.getAdjustIntervalPrice().equals("未开通")) {

            // When not opened, empty earnings show a masked "**" index with the raw price.
            // Otherwise the commission is shown as a percentage index.
            if (StringUtils.isEmpty(data.getEarnings())) {
                holder.tv_has.setText("积分");
                holder.tv_index.setText("**");
                holder.ll_change_price.setVisibility(View.VISIBLE);
                holder.ll_compony_price.setVisibility(View.VISIBLE);
                holder.mv_price.setVisibility(View.VISIBLE);
                // Unformatted, with no ¥ sign, so a price of 12.5 shows as "12.5".
                holder.mv_price.setText(data.getClinicPrice() + "");
                holder.mv_right_price.setVisibility(View.GONE);
                holder.tv_center.setText("未开通");
                holder.tv_center.setTextSize(14);
            } else {
                holder.tv_has.setText("指数");
                holder.mv_right_price.setVisibility(View.GONE);
                holder.ll_compony_price.setVisibility(View.GONE);
                holder.ll_change_price.setVisibility(View.GONE);
                holder.mv_price.setVisibility(View.VISIBLE);
                holder.tv_center.setText("厂商限价");
                holder.tv_center.setTextSize(14);
                DecimalFormat decimalFormat = new DecimalFormat("#####0.00");
                holder.tv_change_price.setVisibility(View.GONE);

                holder.mv_price.setText("¥" + decimalFormat.format(data.getClinicPrice()));
                holder.mv_right_price.setText("¥" + decimalFormat.format(data.getHighPrice()));
                try {
                    // The sunshine flag hides the index and its label. If reading doctor data
                    // throws, the error is only printed and the visibility set on an earlier bind
                    // stays.
                    if (DoctorDao.getDoctorData().getSunshine()){
                        holder.tv_has.setVisibility(View.INVISIBLE);
                        holder.tv_index.setVisibility(View.INVISIBLE);
                    }else {
                        holder.tv_has.setVisibility(View.VISIBLE);
                        holder.tv_index.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Commission is parsed as a fraction and shown as a percent with up to two
                // decimals: "0.125" gives "12.5" and "0.1" gives "10". A non-numeric commission
                // throws here, outside the try.
                float percentage = Float.parseFloat(data.getCommission()) * 100;
                DecimalFormat decimalFormat2 = new DecimalFormat("0.##");
                String str = decimalFormat2.format(percentage);
                holder.tv_index.setText(str);
            }
        } else {
            holder.mv_right_price.setVisibility(View.VISIBLE);
            holder.mv_price.setVisibility(View.VISIBLE);
            holder.tv_center.setText("厂商限价");
            holder.ll_compony_price.setVisibility(View.VISIBLE);
            holder.tv_center.setTextSize(14);
            // 积分 = (云诊价 - 最低价) × 佣金比例 × 10，至少为1
            double points = (data.getClinicPrice() - data.getLowPrice()) * Double.parseDouble(data.getCommission());
            DecimalFormat decimalFormat = new DecimalFormat("#####0.00");
            holder.tv_has.setText("积分");
            holder.mv_price.setText("¥" + decimalFormat.format(data.getClinicPrice()));
            holder.ll_change_price.setVisibility(View.VISIBLE);
            holder.mv_right_price.setText("¥" + decimalFormat.format(data.getHighPrice()));
            // The cast truncates toward zero. Clinic 20.5, low 20, commission 0.05 gives 0.25,
            // which becomes 0 and so shows "1". A clinic price below the low price also shows "1".
            int pointValue = (int) (points * 10);
            if (pointValue < 1) {
                holder.tv_index.setText("1");
            } else {
                holder.tv_index.setText(pointValue + "");
            }
            // Non-empty earnings replace the computed points entirely.
            if (!StringUtils.isEmpty(data.getEarnings())) {
                //自定义积分
                LogUtils.d("-----Earnings = " + data.getEarnings());
                holder.tv_index.setText(data.getEarnings());
            }
        }

        // A new click listener is set on every bind so it captures this record. Added drugs show
        // the grey style and call delete with the spec code; others call add with the platform and
        // spec codes.
        if (data.isAddedOftenUseMedicine()){
            holder.tv_cyy_button.setTextColor(context.getResources().getColor(R.color.color_8B8D8F));
            holder.tv_cyy_button.setBackground(context.getResources().getDrawable(R.drawable.used_drug_asjoin_bg));
            holder.tv_cyy_button.setText("已加入常用药");
            holder.tv_cyy_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onDeleteClickListener!=null){
                        onDeleteClickListener.onDeleteClick(data.getSpecCode(),index);
                    }
                }
            });
        }else {
            holder.tv_cyy_button.setTextColor(context.getResources().getColor(R.color.color_BE6B6B));
            holder.tv_cyy_button.setBackground(context.getResources().getDrawable(R.drawable.used_drug_bg));
            holder.tv_cyy_button.setText("加入常用药");
            holder.tv_cyy_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onAddClickListener!=null){
                        onAddClickListener.onAddClick(data.getPlatformCode(),data.getSpecCode(),index);
                    }
                }
            });
        }

        // If the image fails to load, the default head drawable is shown instead.
        RequestBuilder<Drawable> req = Glide.with(context).load(data.getImgUrl()).error(R.drawable.default_head);
        req.into(holder.iv_img);
        // Both branches set visibility, so a reused holder that was once last gets its divider
        // back.
        if (index == mData.size() - 1) {  //  去掉最后一条记录的分割线
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }



        // Configured with two decimal places and the record's low and high prices as bounds.
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();

        moneyInputFilter.setDecimalLength(2);
        moneyInputFilter.setMinValue(data.getLowPrice());
        moneyInputFilter.setMaxValue(data.getHighPrice());

        // The watcher from this holder's earlier bind is removed first, so setting the text here
        // fires no watcher.
        if (holder.priceWatcher != null) {
            holder.et_price.removeTextChangedListener(holder.priceWatcher);
        }
        // Resets the field to the stored clinic price, so an unfinished edit from another record
        // is not carried over to this row.
        holder.et_price.setText(data.getClinicPrice() + "");//设置光标在末尾
        holder.et_price.setSelection(holder.et_price.getText().toString().length());

        // Not-opened rows get only the money filter. Opened rows also get InputFilterMinMax, with
        // the bounds passed as strings, e.g. 20.0 becomes "20.0".
        InputFilter[] filters;

        if(data.getAdjustIntervalPrice().equals("未开通")){
            //未开通自主调价
            filters = new InputFilter[]{moneyInputFilter};
        }else{
            filters = new InputFilter[]{moneyInputFilter, new InputFilterMinMax(data.getLowPrice() + "", data.getHighPrice() + "")};
            holder.mv_price.setVisibility(View.VISIBLE);
            holder.ll_change_price.setVisibility(View.VISIBLE);
        }
        holder.et_price.setFilters(filters);

        // Each holder keeps one keyboard listener made when the holder is created; binding
        // replaces its callback and saves it in one shared field.
        softKeyBoardListener =  holder.softKeyBoardListener;
        // The callbacks capture this row's holder and record.
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

                // The show-button callback fires only for adjustable rows, and only while the
                // price field is visible.
                if(!data.getAdjustIntervalPrice().equals("未开通")){ //只有开通了自主调价才通知显示按钮
                    if(holder.et_price.getVisibility()==View.VISIBLE&&onShowButtonListener!=null){
                        onShowButtonListener.onShowButton();
                    }
                }

            }

            @Override
            public void keyBoardHide(int height) {

                // Any keyboard hide collapses the editor back to the price display, even without
                // the done action. The row then shows the old price, while cloudPrice still holds
                // the typed text.
                holder.ll_et_price.setVisibility(View.GONE);
                holder.tv_info_tips.setVisibility(View.INVISIBLE);
                holder.et_price.setVisibility(View.GONE);
                holder.mv_price.setVisibility(View.VISIBLE);
                if(onShowButtonListener!=null){
                    onShowButtonListener.onHidButton();
                }

            }
        });

        holder.tv_change_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged before the adjustment check, so taps on not-opened rows are
                // counted too.
                if (bus == 2) {
                    //埋点 常用药_修改价格
                    PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_COMMON_MEDICATION,"调价");
                } else {
                    //埋点 云药房_修改价格
                    PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_CLOUD_PHARMACY,"调价");
                }

                // Set before the adjustment check, so a tap on a not-opened row also moves
                // mPosition.
                mPosition = index;
                if(data.getAdjustIntervalPrice().equals("未开通")){
                    ToastUtil.toastShortMessage("您还没有开通自主调价功能");
                }else{
                    holder.ll_et_price.setVisibility(View.VISIBLE);
                    holder.tv_info_tips.setVisibility(View.VISIBLE);
                    holder.et_price.setVisibility(View.VISIBLE);
                    holder.mv_price.setVisibility(View.GONE);
                    holder.et_price.requestFocus();
                    holder.et_price.setFocusable(true);
                    holder.et_price.setFocusableInTouchMode(true);
                    // The watcher is already attached at this point, so this setText fires it.
                    // cloudPrice becomes the record's current price, e.g. 25.0 becomes "25.0", and
                    // getRecordData can then parse it.
                    holder.et_price.setText(data.getClinicPrice() + "");//设置光标在末尾
                    holder.et_price.setSelection(holder.et_price.getText().toString().length());
                    KeyboardUtils.showSoftInput(holder.et_price);
                }
            }
        });

        holder.et_price.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the GO and DONE actions are handled. Other actions return false so the
                // framework handles them.
                if (actionId == EditorInfo.IME_ACTION_GO || actionId ==  EditorInfo.IME_ACTION_DONE) {
                    KeyboardUtils.hideSoftInput(v);
                    if (holder.et_price.getText().toString().trim().equals("")) {
                        ToastUtil.toastShortMessage("云诊价只能设置在 " + data.getLowPrice() + "-" + data.getHighPrice() + " 之间");
                    } else {
                        // Both bounds are inclusive: with low 20 and high 30, "30" is accepted and
                        // "30.01" is rejected.
                        if (Double.parseDouble(holder.et_price.getText().toString().trim()) >= data.getLowPrice() && Double.parseDouble(holder.et_price.getText().toString().trim()) <= data.getHighPrice()) {

                            holder.mv_price.setVisibility(View.VISIBLE);
                            holder.et_price.setVisibility(View.GONE);
                            holder.ll_et_price.setVisibility(View.GONE);
                            holder.tv_info_tips.setVisibility(View.INVISIBLE);
                            DecimalFormat decimalFormat1 = new DecimalFormat("#####0.00");
                            // Formatted to two decimals, e.g. "25.5" becomes "25.50". The host
                            // receives this string, but the stored record's clinic price is not
                            // changed here.
                            String str1 = decimalFormat1.format(Double.parseDouble(holder.et_price.getText().toString().trim()));
                            holder.mv_price.setText("¥" + str1);

                            if (onChangeClickListener != null)
                                onChangeClickListener.onChangeClick(data.getCloudClinicPharmacyId(), str1, data.getSpuCode(), data.getSpecCode(),index);
                        } else {
                            ToastUtil.toastShortMessage("云诊价只能设置在 " + data.getLowPrice() + "-" + data.getHighPrice() + " 之间");
                        }
                    }
                    // The action is consumed whether the price was accepted or not, and the
                    // keyboard is already hidden either way.
                    return true;
                }else{
                    return false;
                }
            }
        });

        // A new watcher is made on each bind and stored, so the next bind can remove it before
        // resetting the text. Edits in any row overwrite the shared cloudPrice.
        holder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cloudPrice = s.toString();
            }
        };
        holder.et_price.addTextChangedListener(holder.priceWatcher);

        holder.ll_item.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);

            // Opens the drug detail page, with the record's spu code as the merchantSpu query
            // value.
            String url = MyApplication.homeUrlNew + "/drug/drugDetail?merchantSpu=" + data.getSpuCode();
            context.startActivity(WebViewActivity.newIntent(context, url,""));

        });

    }

    // 获取点击项数据
    public CloundPharmacyData.DataBean.RecordsBean getRecordData(){
        // Changes the stored record itself. If mPosition is out of range, get throws and null is
        // returned. If cloudPrice is empty or not numeric, parsing throws after the lookup, and
        // the record comes back with its price and position unchanged.
        CloundPharmacyData.DataBean.RecordsBean data = null;
        try {
            data = mData.get(mPosition);
            data.setClinicPrice(Double.parseDouble(cloudPrice));
            data.setPosition(mPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;

    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public void setOnChangeClickListener(OnChangeClickListener onChangeClickListener) {
        this.onChangeClickListener = onChangeClickListener;
    }

    /**
     * Stores the listener that keyBoardShow and keyBoardHide notify.
     */
    public void setonShowBottomListener(OnShowButtonListener onShowButtonListener) {
        this.onShowButtonListener = onShowButtonListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener){
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public void setOnItemsClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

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

        @BindView(R.id.tvFlag2)
        TextView tvFlag2;

        @BindView(R.id.tv_info_tips)
        TextView tv_info_tips;

        @BindView(R.id.tv_index)
        TextView tv_index;

        @BindView(R.id.tvRx)
        TextView tvRx;

        /**
         * The watcher added by this holder's latest bind; it is null before the first bind.
         */
        TextWatcher priceWatcher;

        /**
         * Set once in onCreateViewHolder.
         */
        SoftKeyBoardListener softKeyBoardListener;

        public ViewHolder(View view) {
            super(view);
            // Throws if the item layout lacks any required id or a view has the wrong type.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnAddClickListener{
        void onAddClick(String platformCode,String merchantPharmacySpec,int position);
    }

    public interface OnChangeClickListener{
        /**
         * clinicPrice is the two-decimal string shown in the row, and position is the index from
         * bind time.
         */
        void onChangeClick(String id,String clinicPrice,String merchantSpu,String merchantPharmacySpec,int position);
    }

    public interface OnShowButtonListener{
        /**
         * Called on keyboard show for adjustable rows while the price field is visible.
         */
        void onShowButton();
        /**
         * Called on every keyboard hide, whatever the row.
         */
        void onHidButton();
    }

    public interface OnDeleteClickListener{
        /**
         * Receives the record's spec code and its bind-time index.
         */
        void onDeleteClick(String merchantPharmacySpec,int position);
    }
    public interface OnItemClickListener{
        void onItemClick(int mPosition, EditText et_price);
    }
}
