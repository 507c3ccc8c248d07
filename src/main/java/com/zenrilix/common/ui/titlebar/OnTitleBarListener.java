package com.zenrilix.common.ui.titlebar;

/**
 * Title bar click monitoring listener
 */
public interface OnTitleBarListener {

    /**
     * Called when the left click
     */
    default void onLeftClick(TitleBar titleBar) {}

    /**
     * Called when the title is clicked
     */
    default void onTitleClick(TitleBar titleBar) {}

    /**
     * Called when the right click
     */
    default void onRightClick(TitleBar titleBar) {}
}
