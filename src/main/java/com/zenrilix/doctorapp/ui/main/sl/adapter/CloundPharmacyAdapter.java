/*
 * Shows cloud pharmacy drug records as rows and reports user actions through callback interfaces.
 * onBindViewHolder fills each recycled ViewHolder from one record: the stock label, the
 * recommended price and the clinic price. When price adjustment is enabled, it also shows the
 * allowed low–high range and a derived amount (clinic price minus low price minus the commission
 * share). Each row gets handlers: one button adds the drug to common medicines, a price editor
 * checks a new clinic price against the range and reports it, and a long press opens a delete
 * confirmation sheet. Actions are reported only to listeners that the host has set. Static helpers
 * format money, hide the keyboard after an outside touch and read the screen size.
 */
package com.zenrilix.doctorapp.ui.main.sl.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.zenrilix.doctorapp.util.SoftKeyBoardListener;
import com.zenrilix.doctorapp.view.ButtomDialogView;
import com.zenrilix.doctorapp.view.MoneyView;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The onTouch method below hides the keyboard when a press lands outside the focused EditText; it
 * runs only if the host registers this adapter as a touch listener.
 */
public class CloundPharmacyAdapter extends RecyclerView.Adapter<CloundPharmacyAdapter.ViewHolder> implements View.OnTouchListener {

    /**
     * Backing list; it may be null, in which case getItemCount reports 0 rows.
     */
    private List<CloundPharmacyData.DataBean.RecordsBean> mData;
    /**
     * Used by getCurrentFocus in onTouch and to build a SoftKeyBoardListener on each bind.
     */
    Activity activity;
    protected Context context;
    OnItemClickListener onItemClickListener;
    OnAddClickListener onAddClickListener;
    OnChangeClickListener onChangeClickListener;
    PopupWindow mPopWindow;
    OnDeleteClickListener onDeleteClickListener;
    /**
     * Overwritten on every bind, so it holds the listener built for the row bound most recently.
     */
    SoftKeyBoardListener softKeyBoardListener;

    public CloundPharmacyAdapter(Activity activity, List<CloundPharmacyData.DataBean.RecordsBean> mData, Context context) {
        this.mData = mData;
        this.activity = activity;
        this.context = context;
    }

    /**
     * Replaces the list and the context without notifying the RecyclerView; a notify call is
     * needed afterwards so the rows are bound again.
     */
    public void setmData(List<CloundPharmacyData.DataBean.RecordsBean> mData, Context context) {
        this.mData = mData;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false applies the parent's layout params without attaching the row;
        // RecyclerView attaches it itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_clound_pharmacy, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        CloundPharmacyData.DataBean.RecordsBean recordsBean = mData.get(position);
        holder.tv_name.setText(recordsBean.getSpuName());
        // Stock label by range: above 999 shows "ample stock", 100 to 999 shows "99+ left", and 99
        // or less shows the exact count, e.g. stock 42 gives "剩余42件".
        if(recordsBean.getStock()>99 && recordsBean.getStock()<=999){
            holder.tv_number.setText("剩余99+");
        }else if(recordsBean.getStock()<=99){
            holder.tv_number.setText("剩余"+recordsBean.getStock()+"件");
        }else if(recordsBean.getStock()>999){
            holder.tv_number.setText("库存充足");
        }
        DecimalFormat decimalFormat2 = new DecimalFormat("#####0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        // The recommended price arrives as a string and is parsed first; "#####0.00" always gives
        // two decimals and at least one integer digit, so "8.5" becomes "8.50".
        holder.mv_compony_price.setMoneyText(""+ decimalFormat2.format(Double.valueOf(recordsBean.getRecomPrice())));
        // Rows are recycled, so the editor and the tip are reset to hidden and empty before state
        // from an earlier record can show.
        holder.et_price.setVisibility(View.GONE);
        holder.et_price.setText("");
        holder.tv_tips.setVisibility(View.GONE);
        // "未开通" marks price adjustment as not enabled: the derived amount is masked, the range
        // ends are hidden and the centre label shows that text instead of a dash;
        // getAdjustIntervalPrice must be non-null here.
        if (recordsBean.getAdjustIntervalPrice().equals("未开通")){
            holder.mv_has_price.setMoneyText("¥ **");
            holder.ll_change_price.setVisibility(View.VISIBLE);
            holder.mv_price.setVisibility(View.VISIBLE);
            // In this branch the clinic price is shown unformatted, while the enabled branch
            // forces two decimals.
            holder.mv_price.setMoneyText(""+recordsBean.getClinicPrice());
            holder.mv_left_price.setVisibility(View.GONE);
            holder.mv_right_price.setVisibility(View.GONE);
            holder.tv_center.setText("未开通");
            holder.tv_center.setTextSize(14);
        }else{
            holder.mv_left_price.setVisibility(View.VISIBLE);
            holder.mv_right_price.setVisibility(View.VISIBLE);
            holder.mv_price.setVisibility(View.VISIBLE);
            holder.tv_center.setText("-");
            holder.tv_center.setTextSize(12);

            // Derived amount = clinic price − low price − clinic price × commission; e.g. clinic
            // 20, low 12 and commission "0.1" give 20 − 12 − 2 = 6.
            double v = recordsBean.getClinicPrice() - recordsBean.getLowPrice() - (recordsBean.getClinicPrice()*Double.valueOf(recordsBean.getCommission()));
              double mm =   new BigDecimal(v).setScale(2,BigDecimal.ROUND_DOWN).doubleValue();
            DecimalFormat decimalFormat = new DecimalFormat("#####0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
            // Locale.US symbols keep '.' as the decimal point, so Double.valueOf can parse the
            // result; a grouping size of 0 turns off thousands separators, so 1234.5 stays
            // "1234.5".
            DecimalFormat decimalFormat3 = new DecimalFormat();
            decimalFormat3.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.US));
            decimalFormat3.setMaximumFractionDigits(2);
            decimalFormat3.setGroupingSize(0);
            // FLOOR rounds toward negative infinity with at most two decimals and no forced zeros:
            // 5.678 gives "5.67", 6.0 gives "6" and -1.234 gives "-1.24".
            decimalFormat3.setRoundingMode(RoundingMode.FLOOR);
            String p3 = decimalFormat3.format(v);//format 返回的是字符串
            Log.e("Double.valueOf", ""+ Double.valueOf(p3));
            String hasPrice = "0";
            // A result of zero or below is shown as "0.00", and so is a small positive such as
            // 0.004, which floors to "0".
            if (Double.valueOf(p3)<=0){
                hasPrice = "0.00";
            } else {
                hasPrice =   decimalFormat3.format(v);
            }
            holder.mv_price.setMoneyText(""+ decimalFormat.format(recordsBean.getClinicPrice()));
            holder.ll_change_price.setVisibility(View.VISIBLE);
            holder.mv_left_price.setMoneyText(""+decimalFormat.format(recordsBean.getLowPrice()));
            holder.mv_right_price.setMoneyText(""+decimalFormat.format(recordsBean.getHighPrice()));
            holder.mv_has_price.setMoneyText(hasPrice);
        }
        // Both branches set a click listener, so a recycled holder never keeps the add action of
        // an earlier record; an item already added gets a gray button that does nothing.
        if (recordsBean.isAddedOftenUseMedicine()){
            holder.tv_cyy_button.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_cyy_button.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_bg_4));
            holder.tv_cyy_button.setText("    已添加   ");
            holder.tv_cyy_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }else{
            holder.tv_cyy_button.setTextColor(context.getResources().getColor(R.color.color_FF4D4D));
            holder.tv_cyy_button.setBackground(context.getResources().getDrawable(R.drawable.bg_red_4));
            holder.tv_cyy_button.setText("加入常用药");
            holder.tv_cyy_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddClickListener != null) {
                        // position is the value captured at bind time; it is passed with the
                        // record's platform and spec codes.
                        onAddClickListener.onAddClick(recordsBean.getPlatformCode(), recordsBean.getSpecCode(), position);
                    }
                }
            });
        }
        Glide.with(context).load(recordsBean.getImgUrl()).into(holder.iv_img);
        // Input for the editor is configured with two decimals and the high price; when adjustment
        // is enabled, a min-max filter built from the low and high prices is added. setFilters
        // replaces any filters left from an earlier bind.
        MoneyInputFilter filter = new MoneyInputFilter();
        filter.setDecimalLength(2);
        filter.setMaxValue(recordsBean.getHighPrice());
        InputFilter[] inputFilter = null;
        if (recordsBean.getAdjustIntervalPrice().equals("未开通")) {
             inputFilter = new InputFilter[]{filter};
        } else {
            // 设置两位小数/数字大小范围
             inputFilter = new InputFilter[]{filter, new InputFilterMinMax("" + recordsBean.getLowPrice(),
                    "" + recordsBean.getHighPrice())};
            holder.mv_price.setVisibility(View.VISIBLE);
            holder.ll_change_price.setVisibility(View.VISIBLE);
        }
        holder.et_price.setFilters(inputFilter);
        // On press, the parent is asked not to intercept touches, so a scrolling container cannot
        // take the gesture from the editor; the request is released on lift, and returning false
        // lets the EditText handle the touch as usual.
        holder.et_price.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (MotionEvent.ACTION_UP == event.getAction()) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
      // When the keyboard hides, this holder's editor closes and the price shows again, so an
      // unconfirmed edit simply drops out of view.
      softKeyBoardListener = new SoftKeyBoardListener(activity);
        //设置软键盘的监听事件
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                //软键盘隐藏：收起输入框，恢复价格显示
                holder.et_price.setVisibility(View.GONE);
                holder.mv_price.setVisibility(View.VISIBLE);
                holder.tv_tips.setVisibility(View.GONE);
            }
        });
        // A tap on the row body hides the keyboard using the row's window token and hides the tip.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                holder.tv_tips.setVisibility(View.GONE);
            }
        });
        holder.tv_change_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A toast refuses editing while adjustment is not enabled.
                if (recordsBean.getAdjustIntervalPrice().equals("未开通")){
                    ToastUtil.toastShortMessage("您还没有开通自主调价功能");
                }else{
                holder.et_price.setVisibility(View.VISIBLE);
                holder.mv_price.setVisibility(View.GONE);

                    holder.et_price.requestFocus();
                    holder.et_price.setFocusable(true);
                    holder.tv_tips.setVisibility(View.VISIBLE);
                    holder.et_price.setFocusableInTouchMode(true);
                    // 延迟弹出软键盘
                    Timer timer = new Timer();
                    // The keyboard is requested after a 300 ms delay on a Timer thread, after the
                    // editor has been made visible and focused; the timer cancels itself after its
                    // single run.
                    timer.schedule(new TimerTask() {
                        public void run() {
                            InputMethodManager inputManager = (InputMethodManager) context
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.showSoftInput(holder.et_price, InputMethodManager.SHOW_FORCED);
                            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
                            timer.cancel();
                        }
                    }, 300);
                }
            }
        });

        holder.et_price.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only GO or DONE from the keyboard confirm the price; other actions return false
                // and get the default handling.
                if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
                    holder.tv_tips.setVisibility(View.GONE);
                    // 先隐藏键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(
                                v.getApplicationWindowToken(),
                                0);
                    }

                    // Empty input and out-of-range values both show a toast with the allowed
                    // range, and the editor stays open for correction.
                    if (holder.et_price.getText().toString().trim().equals("")){
                        ToastUtil.toastShortMessage("诊所价只能设置在 "+recordsBean.getLowPrice()+"-"+recordsBean.getHighPrice()+" 之间");

                    }else{
                        // The range check includes both ends; e.g. with low 10 and high 20, "12.5"
                        // is accepted and shown as "12.50", and the listener receives that
                        // formatted string.
                        if (Double.valueOf(holder.et_price.getText().toString().trim())>= recordsBean.getLowPrice() && Double.valueOf(holder.et_price.getText().toString().trim())<=recordsBean.getHighPrice()){
                            holder.mv_price.setVisibility(View.VISIBLE);
                            holder.et_price.setVisibility(View.GONE);
                            DecimalFormat decimalFormat = new DecimalFormat("#####0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                            String p = decimalFormat.format(Double.valueOf(holder.et_price.getText().toString().trim()));//format 返回的是字符串
                            holder.mv_price.setMoneyText(p);
                            if (onChangeClickListener != null) {
                                onChangeClickListener.onChangeClick(recordsBean.getCloudClinicPharmacyId(),
                                        p,recordsBean.getSpuCode(),recordsBean.getSpecCode() , position);
                            }
                        }else{
                            ToastUtil.toastShortMessage("诊所价只能设置在 "+recordsBean.getLowPrice()+"-"+recordsBean.getHighPrice()+" 之间");

                        }
                    }

                    // Returning true consumes the action, so the input method does not also apply
                    // its default behaviour.
                    return true;
                }
                return false;
            }
        });

        holder.ll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPopWindows(v, recordsBean.getCloudClinicPharmacyId(), position);
                // Returning false leaves the long press unconsumed, so the row's click handler can
                // also run on release.
                return false;
            }
        });


    }

    /**
     * 使用 DecimalFormat 格式化后截取两位小数
     */
    public static String getMoney(double number){
        // "#.00" forces two decimals but drops a zero integer part, and it uses the default
        // locale's separator; values below 1 come out like ".50", which is why a prefix is added
        // below.
        DecimalFormat decimalFormat = new DecimalFormat("#.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        String p = decimalFormat.format(number);//format 返回的是字符串

        // e.g. 0.5 formats to ".50" and is returned as "0.50".
        if (".".equals(p.substring(0, 1))) {
            return "0"+p.substring(0, 3);
        }

        int index = getIndex(p, '.');
        // A locale whose decimal separator is not '.' produces no dot, and the method then returns
        // "0.0".
        if(index==-1){
            return "0.0";
        }
        // Keeps the dot and the two digits after it, e.g. "12.30" from 12.3.
        return p.substring(0, index+3);
    }


    /**
     * Returns the index of the first '.' in original, or -1 when there is none.
     */
    public static int getIndex(String original,char key){
        for(int i=0;i<original.length();i++){
            if(original.charAt(i)=='.'){
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }


    /**
     * The constructor fills these fields through ButterKnife.bind; they are cleared only through
     * the matching Unbinder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_has)
        TextView tv_has;
        @BindView(R.id.mv_price)
        MoneyView mv_price;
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
        @BindView(R.id.tv_change_price)
        TextView tv_change_price;
        @BindView(R.id.tv_tips)
        TextView tv_tips;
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
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * On press, if the focused view is an EditText and the touch falls outside it, the keyboard is
     * hidden; the event is consumed only when hiding succeeded, and every other touch passes on.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //获取当前获得的焦点
            View view = activity.getCurrentFocus();
            if (isShouldHideInput(view, event)) {
                boolean isHideInputSuc = hideInputMethod(context, view);
                if (isHideInputSuc) {
                    return true;//消费掉事件
                }
            }
        }
        return false;
    }

    /**
     * 判断是否需要隐藏键盘，因为有时我们希望点击文本框或者非空视图区域键盘不要关闭
     *
     * @param view  当前焦点的视图
     * @param event 点击事件
     * @return 是否需要隐藏键盘
     */
    public static boolean isShouldHideInput(View view, MotionEvent event) {
        //这里对view的类型作判断,主要是预防我们设置了焦点在非文本框,这时候点击外部就会因为获取不到
        //rect而直接收起键盘,后面的代码也就不会执行到了,也就不会出现点击其他视图列表失去焦点
        if (view != null && (view instanceof EditText)) {
            // The bounds come from the view's window position and are strict, e.g. left 100 and
            // width 200 give right 300, and x = 100 counts as outside.
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            //判断我的点击事件是否在view控件内部,这样就不会在点击edittext时也将他隐藏了
            boolean isInEt = event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom;
            return !isInEt;
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    public static Boolean hideInputMethod(Context context, View view) {
        // Returns what hideSoftInputFromWindow reports, or false when no input method service is
        // available.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return false;
    }

    // 添加常用药回调函数
    public interface OnAddClickListener {
        void onAddClick(String platformCode, String specCode,int position);
    }

    /**
     * Holds one listener at a time; a new call replaces the old one, and null disables the add
     * callback.
     */
    public void setOnAddClickListener(OnAddClickListener listener) {
        this.onAddClickListener = listener;
    }

    // 调整价格回调函数
    public interface OnChangeClickListener {
        /**
         * ch_price is the two-decimal string shown after a confirmed edit.
         */
        void onChangeClick(String cloudClinicPharmacyId, String ch_price,String spucode,String speccode,  int position);
    }

    public void setOnChangeClickListener(OnChangeClickListener listener) {
        this.onChangeClickListener = listener;
    }
    // 删除回调函数
    public interface OnDeleteClickListener {
        /**
         * Called with the record's pharmacy id when the delete sheet is confirmed.
         */
        void onDeleteClick(String delete,int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position, EditText editText);
    }

    public void setOnItemsClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    /**
     * Width in pixels of the default display, read through WindowManager.
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getWidth();
    }

    /**
     * Height in pixels of the default display, read the same way as the width.
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getHeight();
    }

    /**
     * 弹出删除确认窗口
     */
    private void showPopWindows(final View v,String cloudClinicPharmacyId, int position) {
        // Inflated without a parent, then shown inside a new ButtomDialogView built on each long
        // press.
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View button_popup = mInflater.inflate(R.layout.clound_pharmacy_pop, null);
        TextView tvLeft = button_popup.findViewById(R.id.tv_left);
        TextView tvRight = button_popup.findViewById(R.id.tv_right);
        ButtomDialogView dialogView = new ButtomDialogView(context,
                button_popup, false, false);
        dialogView.show();
        // The left button only closes the sheet.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogView != null) {
                    dialogView.dismiss();
                }
            }
        });
        // The right button reports the delete with the id and the bind-time position, then closes
        // the sheet; mData is not changed here.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDeleteClickListener != null) {
                    onDeleteClickListener.onDeleteClick(cloudClinicPharmacyId, position);
                }
                if (dialogView != null) {
                    dialogView.dismiss();
                }
            }
        });

    }
}
