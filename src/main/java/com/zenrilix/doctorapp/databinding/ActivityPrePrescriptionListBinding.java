/*
 * Typed access to the tab strip, title bar and pager of the activity_pre_prescription_list layout.
 * The static inflate overloads inflate that layout through ViewDataBinding.inflateInternal, and
 * bind wraps a root that is already inflated. Both return the instance the data binding library
 * creates for this layout. Overloads without a component argument supply DataBindingUtil's default
 * component and delegate to the deprecated ones.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

public abstract class ActivityPrePrescriptionListBinding extends ViewDataBinding {
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ViewPager viewPager;

    /**
     * A subclass passes the views it found in the inflated tree, in the order tabLayout, titleBar,
     * viewPager.
     */
    protected ActivityPrePrescriptionListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, SlidingTabLayout tabLayout, TitleBar titleBar,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityPrePrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPrePrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters, and the caller adds the
        // returned root view itself.
        return ViewDataBinding.<ActivityPrePrescriptionListBinding>inflateInternal(inflater, R.layout.activity_pre_prescription_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPrePrescriptionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPrePrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityPrePrescriptionListBinding>inflateInternal(inflater, R.layout.activity_pre_prescription_list, null, false, component);
    }

    public static ActivityPrePrescriptionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPrePrescriptionListBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Throws if the view's tag does not belong to activity_pre_prescription_list.
        return (ActivityPrePrescriptionListBinding)bind(component, view, R.layout.activity_pre_prescription_list);
    }
}
