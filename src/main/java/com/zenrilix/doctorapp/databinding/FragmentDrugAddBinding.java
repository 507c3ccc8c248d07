/*
 * Declares typed fields for the drug-add fragment layout and the static factories that produce
 * this binding. One field is a nested binding for the included pharmacy bottom layout. Every
 * inflate overload ends in inflateInternal with R.layout.fragment_drug_add, and every bind
 * overload wraps a view that already holds that layout. Because the class is abstract, the objects
 * returned are subclass instances, which fill each final field once through the protected
 * constructor.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrilix.doctorapp.R;

public abstract class FragmentDrugAddBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Holds the included layout's own binding rather than a plain view, so the include's views are
     * reached through this object.
     */
    @NonNull
    public final com.zenrilix.doctorapp.databinding.IncludePharmacyBottomLayoutBinding included;
    @NonNull
    public final android.widget.ImageView ivNoData;
    @NonNull
    public final android.widget.LinearLayout llDrugsList;
    @NonNull
    public final android.widget.LinearLayout llNoData;
    @NonNull
    public final android.widget.RadioButton rbDefault;
    @NonNull
    public final android.widget.RadioButton rbHot;
    @NonNull
    public final android.widget.RadioButton rbIndex;
    @NonNull
    public final android.widget.RadioButton rbPrice;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcViewDrugs;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.RadioGroup rgSort;
    @NonNull
    public final android.widget.TextView tvChronicDrug;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvInsuranceDrug;

    /**
     * Delegates with DataBindingUtil's default component, which is whatever was last registered
     * through setDefaultComponent and may be null.
     */
    @NonNull
    public static FragmentDrugAddBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a non-null parent, the parent supplies the layout parameters of the inflated root; if
     * attachToParent is also true, the root is added to the parent.
     */
    @NonNull
    @Deprecated
    public static FragmentDrugAddBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(
            inflater, R.layout.fragment_drug_add, parent, attachToParent, component);
    }

    /**
     * Inflates with no parent, so the root's XML layout parameters are not resolved against any
     * container and the view stays detached.
     */
    @NonNull
    public static FragmentDrugAddBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDrugAddBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(
            inflater, R.layout.fragment_drug_add, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from fragment_drug_add, using the default component.
     */
    @NonNull
    public static FragmentDrugAddBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDrugAddBinding bind(@NonNull View view,
        @Nullable Object component) {

        // The layout ID passed here selects the binding built for the view, and the result is cast
        // to this type.
        return (FragmentDrugAddBinding)bind(component, view, R.layout.fragment_drug_add);
    }

    /**
     * Parameters follow the fields' alphabetical order, so a subclass must pass its views in this
     * order, whatever their slots in its bindings array.
     */
    protected FragmentDrugAddBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull com.zenrilix.doctorapp.databinding.IncludePharmacyBottomLayoutBinding included,
        @NonNull android.widget.ImageView ivNoData, @NonNull android.widget.LinearLayout llDrugsList,
        @NonNull android.widget.LinearLayout llNoData, @NonNull android.widget.RadioButton rbDefault,
        @NonNull android.widget.RadioButton rbHot, @NonNull android.widget.RadioButton rbIndex,
        @NonNull android.widget.RadioButton rbPrice,
        @NonNull androidx.recyclerview.widget.RecyclerView rcViewDrugs,
        @NonNull com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
        @NonNull android.widget.RadioGroup rgSort, @NonNull android.widget.TextView tvChronicDrug,
        @NonNull android.widget.TextView tvConfirm, @NonNull android.widget.TextView tvInsuranceDrug
    ) {
        // _localFieldCount sizes the base class's table of observed local fields; the concrete
        // drug-add binding passes 1 for the include.
        super(_bindingComponent, _root, _localFieldCount);
        this.included = included;
        this.ivNoData = ivNoData;
        this.llDrugsList = llDrugsList;
        this.llNoData = llNoData;
        this.rbDefault = rbDefault;
        this.rbHot = rbHot;
        this.rbIndex = rbIndex;
        this.rbPrice = rbPrice;
        this.rcViewDrugs = rcViewDrugs;
        this.refreshLayout = refreshLayout;
        this.rgSort = rgSort;
        this.tvChronicDrug = tvChronicDrug;
        this.tvConfirm = tvConfirm;
        this.tvInsuranceDrug = tvInsuranceDrug;
    }
}
