/*
 * Shows a two-button confirm dialog built only through its Builder, whose build() copies the
 * message, both button labels and both listeners into private fields. onCreate inflates the
 * layout, writes non-empty values into the views, wires both buttons to onClick and anchors the
 * full-screen window at the top with a vertical offset. Each button runs its own listener, if set,
 * and then dismisses, so a null listener makes that button a plain close.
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
import android.widget.TextView;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.LoginUtils;
import com.zenrilix.doctorapp.util.SizeUtils;

public class GlimDialog extends Dialog implements View.OnClickListener {

    /**
     * 左边文字
     */
    private  String left;
    /**
     * 右边文字
     */
    private String right ;


    /**
     * 中间内容
     */
    private String  content ;

    private TextView  tvContent;

    /**
     * 左边控件
     */
    private TextView tvLeft;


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



    private void setLeftClickListener(View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    private void setRightClickListener(View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }



    /**
     * Private, so the Builder is the only way to create one.
     */
    private GlimDialog(Context context) {
        super(context, R.style.custom_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A touch outside the content also dismisses, without calling either listener.
        setCanceledOnTouchOutside(true);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.view_glim_dialog, null));
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // initView comes first because initEvent sets listeners on tvLeft and tvRight, which
        // initView assigns.
        initView();
        initEvent();
        window.setGravity(Gravity.TOP);
        // Overrides the TOP gravity of the line above by adding horizontal centring.
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        // With TOP gravity, lp.y is the distance below the top edge: a 220 dp value converted to,
        // say, 660 pixels minus a 75-pixel status bar gives 585.
        WindowManager.LayoutParams lp = window.getAttributes();
        //set属性
        lp.y = SizeUtils.dp2px(220) - LoginUtils.getStatusBarHeight(getContext());

        window.setAttributes(lp);
    }



    private void initEvent() {
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }
    private void setContent(String content ) {



        this.content=content;


    }

    private void setLeft(String  left) {
        this.left = left;

    }

    private void setRight(String right) {
        this.right = right;

    }

    /**
     * Runs during onCreate, so text given after the dialog is first shown does not reach the
     * views; null or empty strings keep the layout's own text.
     */
    private void initView() {

        tvContent=findViewById(com.lihang.R.id.tv_content);
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }

        tvLeft = findViewById(R.id.tv_left);
        if (!TextUtils.isEmpty(left)) {
            tvLeft.setText(left);
        }

        tvRight = findViewById(R.id.tv_right);
        if (!TextUtils.isEmpty(right)) {
            tvRight.setText(right);
        }
    }

    @Override
    public void onClick(View v) {

        // Ids other than tv_left and tv_right are ignored; only those two views are registered.
        switch (v.getId()) {
            case R.id.tv_left:
                if (leftClickListener != null) {
                    // Called before dismiss(), so the listener runs while the dialog is still
                    // showing.
                    leftClickListener.onClick(v);
                }
                dismiss();
                break;
            case R.id.tv_right:
                if (rightClickListener != null) {
                    rightClickListener.onClick(v);
                }
                dismiss();
                break;
        }
    }

    /**
     * Holds values until build(); setters return the builder for chaining and can be called in any
     * order.
     */
    public static class Builder{

        private Context context;

        private String  content;

        private String  leftText;

        private String rightText;
        private View.OnClickListener  leftClickListener;
        private View.OnClickListener rightClickListener;


        public Builder(Context context) {
            this.context = context;
        }


        public  Builder setContent(String content){

            this.content=content;
            return this;
        }
        public Builder setLeftClickListener(View.OnClickListener leftClickListener) {
            this.leftClickListener = leftClickListener;
            return this;
        }

        public Builder setRightClickListener(View.OnClickListener rightClickListener) {
            this.rightClickListener = rightClickListener;
            return this;
        }


        public Builder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setLeftText(String  leftText) {
            this.leftText = leftText;
            return this;
        }

        /**
         * Each call creates a new dialog with the current values, so one builder can produce
         * several identical dialogs.
         */
        public GlimDialog build() {
            GlimDialog dialog = new GlimDialog(context);
            dialog.setLeftClickListener(leftClickListener);
            dialog.setRightClickListener(rightClickListener);
            dialog.setContent(content);
            dialog.setLeft(leftText);
            dialog.setRight(rightText);

            return dialog;



        }
    }


}
