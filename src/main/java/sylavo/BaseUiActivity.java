/*
 * Keeps an EventBus subscription for the activity's lifetime, styles the status bar on create, and
 * finds the toolbar, centre title and nav text views each time a content view is set. Each
 * setContentView overload also passes the view tree to InquiryCopyUtil.applyToViewTree. The
 * initToolBar overloads and initNavRightTextWithDrawableAndListener must run after setContentView,
 * since they use the views found there.
 */
package sylavo;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;

import com.lihang.R;
import com.zenrilix.common.utils.InquiryCopyUtil;
import com.zenrilix.doctorapp.common.base.Global;
import com.zenrilix.doctorapp.event.RefreshMeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 子activity 必须设置有 toolbar  center_title  两个控件
 */
public class BaseUiActivity extends BaseHttpActivity {
    /**
     * tool bar
     */
    protected Toolbar mToolBar;
    protected TextView mCenterTitle;

    protected TextView mNavLeftText;
    protected TextView mNavRightTextBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; EventBus rejects registering a class without a
        // @Subscribe method, which onMessageEvent supplies.
        EventBus.getDefault().register(this);
        //设置状态栏颜色
        Global.setStatusBarColor(this, R.color.white);
        //设置黑色字体
        Global.setStatusBarLightMode(this, true);
        Global.setNoStatusBarFullMode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        // Layouts are expected to contain these ids, because the toolbar helpers below dereference
        // these fields without checks.
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mCenterTitle = (TextView) findViewById(com.zenrilix.doctorapp.R.id.center_title);
        mNavLeftText = (TextView) findViewById(com.zenrilix.doctorapp.R.id.nav_left_text);
        mNavRightTextBtn = (TextView) findViewById(com.zenrilix.doctorapp.R.id.nav_right_text_button);
        InquiryCopyUtil.applyToViewTree(findViewById(android.R.id.content));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);

        // Same lookups as the layout-id overload, but the passed view itself, not the content
        // root, goes to InquiryCopyUtil.
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mCenterTitle = (TextView) findViewById(com.zenrilix.doctorapp.R.id.center_title);
        mNavLeftText = (TextView) findViewById(com.zenrilix.doctorapp.R.id.nav_left_text);
        mNavRightTextBtn = (TextView) findViewById(com.zenrilix.doctorapp.R.id.nav_right_text_button);
        InquiryCopyUtil.applyToViewTree(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);

        mToolBar = (Toolbar) findViewById(R.id.toolbar);
        mCenterTitle = (TextView) findViewById(com.zenrilix.doctorapp.R.id.center_title);
        mNavLeftText = (TextView) findViewById(com.zenrilix.doctorapp.R.id.nav_left_text);
        mNavRightTextBtn = (TextView) findViewById(com.zenrilix.doctorapp.R.id.nav_right_text_button);
        InquiryCopyUtil.applyToViewTree(view);
    }

    /**
     * No listener means the navigation icon finishes the activity.
     */
    protected void initToolBar(String center_title) {
        initToolBar(center_title, null);
    }

    protected void initToolBar(String center_title, View.OnClickListener listener) {
        // Uses the close icon as the navigation icon.
        initToolBar(R.drawable.icon_title_close, center_title, listener);
    }

    protected void initToolBar(int navigationIcon, String center_title, View.OnClickListener listener) {
        // The toolbar becomes the action bar with its own title hidden, so only mCenterTitle shows
        // text.
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolBar.setNavigationIcon(navigationIcon);
        if (listener != null) {
            mToolBar.setNavigationOnClickListener(listener);
        } else {
            mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        mCenterTitle.setText(center_title);
    }

    /**
     * 需要订阅就必须要都要加入onMessageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
        boolean bool = object instanceof RefreshMeEvent;
    }

    /**
     * 设置toolbar右侧的文字样式
     */
    protected void initNavRightTextWithDrawableAndListener(@DrawableRes int resId, String text,
                                                           @ColorRes int colorId,
                                                           View.OnClickListener listener) {
        // A null listener keeps any earlier click listener.
        if (listener != null) {
            mNavRightTextBtn.setOnClickListener(listener);
        }
        if (resId != 0) {
            // setCompoundDrawables needs explicit bounds, so the drawable gets its minimum size
            // and is placed left of the text.
            Drawable drawable = getResources().getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            mNavRightTextBtn.setCompoundDrawables(drawable, null, null, null);//在左边设置图片
        }
        // The text "-1" keeps the current text, so a caller can change only icon or colour; the
        // 5-pixel gap applies only when icon and text are both given.
        if (!"-1".equals(text)) {
            mNavRightTextBtn.setText(text);
            if (resId != 0) {
                mNavRightTextBtn.setCompoundDrawablePadding(5);
            }
        }
        // Zero for resId or colorId skips that part.
        if (colorId != 0)
            mNavRightTextBtn.setTextColor(getResources().getColor(colorId));

        // The button is made visible on every call.
        mNavRightTextBtn.setVisibility(View.VISIBLE);
    }

}
