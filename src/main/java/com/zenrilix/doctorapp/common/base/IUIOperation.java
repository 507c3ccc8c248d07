package com.zenrilix.doctorapp.common.base;

import android.view.View;

/**
 * What the older base screens (BaseActivity, BaseFragment, …) ask of a page: its layout, the three
 * set-up steps run in this order after the layout is bound, and clicks on its views.
 */
public interface IUIOperation extends View.OnClickListener {

    int getLayoutRes();

    void initView();

    void initListener();

    void initData();

    /** Whether the network can be used; pages with a context check the device (BaseActivity). */
    default boolean inspectNet() {
        return true;
    }
}
