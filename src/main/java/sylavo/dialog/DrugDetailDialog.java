/*
 * Shows a dialog with a message, an editable text field and a confirm button, built through its
 * Builder or through the public constructor and setters. The values are stored in fields and only
 * applied in onCreate, where initView fills the views, focuses the field and opens the keyboard
 * after a delay, and initEvent wires the confirm button and the close area to onClick. Confirm
 * runs the right listener then dismisses; close only dismisses.
 */
package sylavo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.LoginUtils;
import com.zenrilix.doctorapp.util.SizeUtils;

public class DrugDetailDialog extends Dialog implements View.OnClickListener {


    /**
     * 右边文字
     */
    private String right;


    /**
     * 中间内容
     */
    private String  content;

    private String  info;

    private EditText etInfo;

    private LinearLayout ll_close;





    private TextView  tvContent;




    /**
     * 右边控件
     */
    private TextView tvRight;


    /**
     * 左边的点击事件
     */
    private View.OnClickListener  leftClickListener;

    /**
     * 右边的点击事件
     */
    private View.OnClickListener rightClickListener;




    public void setRightClickListener(View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }



    /**
     * Public, so callers may create it directly and set values with the public setters before it
     * is shown.
     */
    public DrugDetailDialog(Context context) {
        super(context, R.style.custom_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.view_drug_detail_dialog, null));
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView();
        initEvent();
        window.setGravity(Gravity.TOP);

        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        // Offset lp.y counts pixels down from the top: 660 for dp2px(220) minus a 75-pixel status
        // bar puts the window 585 pixels down.
        WindowManager.LayoutParams lp = window.getAttributes();
        //set属性
        lp.y = SizeUtils.dp2px(220) - LoginUtils.getStatusBarHeight(getContext());

        window.setAttributes(lp);
    }



    public void initEvent() {
        tvRight.setOnClickListener(this);
        ll_close.setOnClickListener(this);
    }
    public void setContent(String content ) {


        this.content=content;


    }

    public void setInfo(String info) {
        this.info = info;
    }

    /**
     * Returns the field assigned in initView, so before onCreate it holds only what setEtInfo
     * stored, and afterwards it is the field from the inflated layout.
     */
    public EditText getEtInfo() {
        return etInfo;
    }

    public void setEtInfo(EditText etInfo) {
        this.etInfo = etInfo;
    }

    private void setRight(String right) {
        this.right = right;

    }

    private void initView() {

        tvContent=findViewById(com.lihang.R.id.tv_content);
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        // Replaces any EditText given through setEtInfo with the one in the inflated layout.
        etInfo=findViewById(R.id.et_info);
        if (!TextUtils.isEmpty(info)) {
            etInfo.setText(info);
        }

        // The task runs 500 ms after posting, after onCreate has returned, so focus and the soft
        // keyboard request come later than the building of the content.
        etInfo.postDelayed(new Runnable() {
            @Override
            public void run() {
                etInfo.requestFocus();
                //调出键盘
                InputMethodManager inputMethodManager = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Flag 0 asks for the keyboard with no extra show options.
                inputMethodManager.showSoftInput(etInfo, 0);
            }
        }, 500);


        tvRight = findViewById(R.id.tv_right);
        // ll_close must be found here because initEvent, called after initView, sets its listener.
        ll_close = findViewById(R.id.ll_close);
        if (!TextUtils.isEmpty(right)) {
            tvRight.setText(right);
        }
    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.ll_close:
                dismiss();
                break;
            case R.id.tv_right:
                if (rightClickListener != null) {
                    // Runs before dismiss(), so the listener can still read the typed text through
                    // getEtInfo().
                    rightClickListener.onClick(v);
                }
                dismiss();
                break;
        }
    }

    /**
     * Collects values until build(); each setter returns this for chaining.
     */
    public static class Builder{

        private Context context;

        private String  content;

        private String rightText;
        private String info;

        private EditText etInfo;

        private View.OnClickListener  leftClickListener;
        private View.OnClickListener rightClickListener;


        public Builder(Context context) {
            this.context = context;
        }


        public  Builder setContent(String content){

            this.content=content;
            return this;
        }

        public  Builder setInfo(String info){
            this.info=info;
            return this;
        }

        public Builder setEditText(EditText etInfo){
            this.etInfo=etInfo;
            return this;
        }

        public EditText getEtInfo(){
            return etInfo;
        }

        public Builder setRightClickListener(View.OnClickListener rightClickListener) {
            this.rightClickListener = rightClickListener;
            return this;
        }


        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }



        /**
         * Copies content, right text, info and listener into a new dialog; its views do not exist
         * until it is shown.
         */
        public DrugDetailDialog build() {
            DrugDetailDialog dialog = new DrugDetailDialog(context);
            dialog.setRightClickListener(rightClickListener);
            dialog.setContent(content);
            dialog.setRight(rightText);
            dialog.setInfo(info);
            dialog.getEtInfo();


            return dialog;



        }
    }


}
