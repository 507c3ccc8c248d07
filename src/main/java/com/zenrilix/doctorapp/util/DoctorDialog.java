/*
 * A two-button prompt dialog that also counts down to a target time. contentTime holds that time
 * as epoch milliseconds; while it is positive, a Handler message loop reformats it once a second
 * and setTime writes the remaining days, hours, minutes and seconds into tv_content_time. The loop
 * starts in initView and again in onStart, and stops in onStop or when a button with a listener is
 * clicked. The Builder fills the fields through private setters before onCreate reads them.
 */
package com.zenrilix.doctorapp.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DoctorDialog extends Dialog implements View.OnClickListener {
    private TextView tvContent;
    private TextView tvContentTime;
    private String content;
    /**
     * Epoch milliseconds of the end time; zero, the Builder default, or a negative value starts no
     * countdown.
     */
    private long contentTime;
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;
    private TextView tvLeft;
    private String left;
    private TextView tvRight;
    private String right;
    private CountDownTimer verificationCountDownTimer = null;

    private DoctorDialog(Context context) {
        super(context, R.style.custom_dialog_style);
    }

    private void setLeftClickListener(View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    private void setRightClickListener(View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    /**
     * Removes any pending messages before posting the first one, so starting from both initView
     * and onStart leaves a single loop running.
     */
    public void startVerificationCounterTimer(long startAlarmTime) {
        cancelVerificationCounterTimer();
        handler.sendMessage(handler.obtainMessage());
    }
    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss in the default time zone; the milliseconds
     * are dropped.
     */
    public static String getHourAndMin(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(time));
    }

    /**
     * Parses result back to milliseconds and splits the gap to now into units; a parse failure is
     * printed and leaves the text unchanged.
     */
    private void setTime(String result){
        long nd = 1000*24*60*60;//1天的毫秒数
        long nh = 1000*60*60;//1小时的毫秒数
        long nm = 1000*60;//1分钟的毫秒数
        long ns = 1000;//1秒钟的毫秒数
        long diff;
        long day;
        long hour;
        long min;
        long sec;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            long currentTime = System.currentTimeMillis();
            long date2Long = sdf.parse(result).getTime();
            diff = date2Long - currentTime;
            // A past or current end time shows the zero-seconds text; the handler keeps
            // rescheduling regardless.
            if (diff <=0){
                tvContentTime.setText("离自动结束时间还有0秒");
                return;
            }
            // For example, diff 90061000 gives day 1, leaving 3661000 for hour 1, then 61000 for
            // min 1 and 1000 for sec 1.
            day = diff / nd;//计算差多少天
            long daysMillis=day *nd ;

            hour = (diff-daysMillis) / nh;//计算差多少小时
            long hoursMillis=hour *nh ;
            long restMillis=diff-daysMillis-hoursMillis;
            min =  (restMillis) / nm;//计算差多少分钟
            long minutesMillis= min*nm;
            sec = (restMillis - minutesMillis) / ns;//计算差多少秒
            tvContentTime.setText("离自动结束时间还有" + day + "天" + hour + "时" + min + "分" + sec + "秒");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Refreshes the countdown text once per second
    private Handler handler = new Handler(){
        // Each message renders once and queues the next 1000 ms later, so the loop runs until
        // removeCallbacksAndMessages clears it; the Handler is bound to the looper of the thread
        // that constructs the dialog.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setTime(getHourAndMin(contentTime));
            handler.sendMessageDelayed(handler.obtainMessage() ,1000);
        }
    };
    /**
     * Returns the milliseconds past the last whole minute, e.g. 125000 gives 5000.
     */
    public static long getFinishTime(long time){
        return time % (1000 * 60);
    }
    public void cancelVerificationCounterTimer() {
        if (verificationCountDownTimer != null) {
            verificationCountDownTimer.cancel();
        }
        // Passing null removes every pending message of this handler, which ends the loop.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts the loop whenever the dialog is started, as after an earlier onStop.
        if (contentTime > 0) {
            startVerificationCounterTimer(contentTime);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping here keeps the loop from updating a dialog that is no longer showing.
        cancelVerificationCounterTimer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_doctor_dialog, null);
        setContentView(view);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // initView finds tv_content_time before it starts the loop that writes into it; initEvent
        // then needs the buttons initView found.
        initView();
        initEvent();
        //此处可以同时设置在屏幕中的位置
        window.setGravity(Gravity.TOP);

        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams params = window.getAttributes();
        // Same top offset: SizeUtils.dp2px(220f) minus the status bar height, e.g. 440 minus 48
        // gives y = 392.
        params.y = SizeUtils.dp2px(220f)- ScreenUtils.getStatusBarHeight(getContext());
        window.setAttributes(params);


    }

    private void initEvent() {
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    private void setContent(String content) {
        this.content = content;
    }

    private void setContentTime(long contentTime){
        this.contentTime=contentTime;
    }

    private void setLeft(String left) {
        this.left = left;
    }

    private void setRight(String right) {
        this.right = right;
    }

    private void initView() {
        tvContentTime = findViewById(R.id.tv_content_time);
        if(contentTime>0){
            startVerificationCounterTimer(contentTime);
        }
        tvContent = findViewById(R.id.tv_content);
        if(!TextUtils.isEmpty(content)){
            tvContent.setText(content);
        }
        tvLeft = findViewById(R.id.tv_left);
        if(!TextUtils.isEmpty(left)){
            tvLeft.setText(left);
        }
        tvRight = findViewById(R.id.tv_right);
        if(!TextUtils.isEmpty(right)){
            tvRight.setText(right);
        }

    }


    @Override
    public void onClick(View v) {
        // With a listener set, the left button runs it before cancelling the loop and the right
        // one cancels first; without one, the loop is not cancelled here and the dialog is only
        // dismissed.
        switch (v.getId()){
            case R.id.tv_left:
                if (leftClickListener!=null){
                    leftClickListener.onClick(v);
                    cancelVerificationCounterTimer();
                }
                dismiss();
                break;
            case R.id.tv_right:
                if (rightClickListener!=null){
                    cancelVerificationCounterTimer();
                    rightClickListener.onClick(v);
                }
                dismiss();
                break;
            default:
                break;
        }
    }
    /**
     * Holds values until build; contentTime stays 0 unless set, which shows no countdown.
     */
    public static class Builder {
        private Context context;
        private long contentTime;
        private String content;
        private String leftText;
        private String rightText;
        private View.OnClickListener leftClickListener;
        private View.OnClickListener rightClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentTime(long contentTime){
            this.contentTime=contentTime;
            return this;
        }

        public Builder setContent(String content){
            this.content = content;
            return this;
        }

        public Builder setLeftClickListener(View.OnClickListener leftClickListener){
            this.leftClickListener = leftClickListener;
            return this;
        }

        public Builder setRightClickListener(View.OnClickListener rightClickListener){
            this.rightClickListener = rightClickListener;
            return this;
        }

        public Builder setRightText(String rightText){
            this.rightText = rightText;
            return this;
        }
        public Builder setLeftText(String leftText){
            this.leftText = leftText;
            return this;
        }

        /**
         * Every field is set before the dialog is returned unshown, so onCreate, which runs on
         * first show, reads them all.
         */
        public DoctorDialog build(){
            DoctorDialog newDialog = new DoctorDialog(context);
            newDialog.setLeftClickListener(leftClickListener);
            newDialog.setRightClickListener(rightClickListener);
            newDialog.setContent(content);
            newDialog.setContentTime(contentTime);
            newDialog.setLeft(leftText);
            newDialog.setRight(rightText);
            return newDialog;
        }

    }
}
