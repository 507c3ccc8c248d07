package com.zenrilix.doctorapp.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Lets a view hand its custom XML attributes to a delegate.
 */
public interface IViewAttrDelegate {
    /**
     *
     * 自定义属性
     * @param context context
     * @param attrs attrs
     */
    void initAttr(Context context, AttributeSet attrs,int defStyle);
}
