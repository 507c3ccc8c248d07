/*
 * Declares twenty typed view fields for the edit-herbs fragment layout and the static factories
 * that create this binding. The inflate overloads resolve to inflateInternal with
 * R.layout.fragment_edit_herbs, either against a given parent or with no parent. The bind
 * overloads wrap a view that already holds that layout. Because the class is abstract, the objects
 * returned are subclass instances, which fill every final field once through the protected
 * constructor.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrilix.doctorapp.R;

public abstract class FragmentEditHerbsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTips;
    /**
     * Declared as a TextView, so callers get only the TextView API here unless they cast.
     */
    @NonNull
    public final android.widget.TextView etSearch;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivClear;
    @NonNull
    public final android.widget.LinearLayout llCommonDose;
    @NonNull
    public final android.widget.LinearLayout llCommonHerbs;
    @NonNull
    public final android.widget.LinearLayout llHerbsAndSearch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCommonDose;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCommonlyUsedHerbs;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSelectedHerbs;
    @NonNull
    public final android.widget.TextView tvClear;
    @NonNull
    public final android.widget.TextView tvComplete;
    @NonNull
    public final android.widget.TextView tvHerbsDosageAndSupplier;
    @NonNull
    public final android.widget.TextView tvLookDetail;
    @NonNull
    public final android.widget.TextView tvNoHerbs;
    @NonNull
    public final android.widget.TextView tvNoTips;
    @NonNull
    public final android.widget.TextView tvStatistics;
    @NonNull
    public final android.widget.TextView tvTips;
    @NonNull
    public final android.widget.TextView tvUpdate;
    @NonNull
    public final android.widget.TextView tvUsedHerbs;

    /**
     * Delegates with DataBindingUtil's default component, which may be null if none was
     * registered; pass the parent so the root receives layout parameters from it.
     */
    @NonNull
    public static FragmentEditHerbsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes the component as a plain Object. With a non-null parent and attachToParent true, the
     * inflated root is also added to the parent.
     */
    @NonNull
    @Deprecated
    public static FragmentEditHerbsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(
            inflater, R.layout.fragment_edit_herbs, parent, attachToParent, component);
    }

    /**
     * Inflates with no parent: the root's XML layout parameters are not resolved against a
     * container, and the view is left detached.
     */
    @NonNull
    public static FragmentEditHerbsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes null and false to inflateInternal, the same parent-less path as the overload above.
     */
    @NonNull
    @Deprecated
    public static FragmentEditHerbsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(
            inflater, R.layout.fragment_edit_herbs, null, false, component);
    }

    /**
     * For a view that already shows fragment_edit_herbs; uses the default component.
     */
    @NonNull
    public static FragmentEditHerbsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditHerbsBinding bind(@NonNull View view,
        @Nullable Object component) {

        // The layout ID tells the lookup which binding to build for the view, and the result is
        // cast to this type.
        return (FragmentEditHerbsBinding)bind(component, view, R.layout.fragment_edit_herbs);
    }

    /**
     * Parameters follow the fields' alphabetical order, from clTips to tvUsedHerbs. A subclass
     * must pass its views in this order, whatever their slots in its bindings array.
     */
    protected FragmentEditHerbsBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull androidx.constraintlayout.widget.ConstraintLayout clTips,
        @NonNull android.widget.TextView etSearch, @NonNull android.widget.ImageView ivBack,
        @NonNull android.widget.ImageView ivClear, @NonNull android.widget.LinearLayout llCommonDose,
        @NonNull android.widget.LinearLayout llCommonHerbs,
        @NonNull android.widget.LinearLayout llHerbsAndSearch,
        @NonNull androidx.recyclerview.widget.RecyclerView rvCommonDose,
        @NonNull androidx.recyclerview.widget.RecyclerView rvCommonlyUsedHerbs,
        @NonNull androidx.recyclerview.widget.RecyclerView rvSelectedHerbs,
        @NonNull android.widget.TextView tvClear, @NonNull android.widget.TextView tvComplete,
        @NonNull android.widget.TextView tvHerbsDosageAndSupplier,
        @NonNull android.widget.TextView tvLookDetail, @NonNull android.widget.TextView tvNoHerbs,
        @NonNull android.widget.TextView tvNoTips, @NonNull android.widget.TextView tvStatistics,
        @NonNull android.widget.TextView tvTips, @NonNull android.widget.TextView tvUpdate,
        @NonNull android.widget.TextView tvUsedHerbs
    ) {
        // _localFieldCount sizes the base class's table of observed local fields, so it must match
        // the number of observables the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTips = clTips;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.llCommonDose = llCommonDose;
        this.llCommonHerbs = llCommonHerbs;
        this.llHerbsAndSearch = llHerbsAndSearch;
        this.rvCommonDose = rvCommonDose;
        this.rvCommonlyUsedHerbs = rvCommonlyUsedHerbs;
        this.rvSelectedHerbs = rvSelectedHerbs;
        this.tvClear = tvClear;
        this.tvComplete = tvComplete;
        this.tvHerbsDosageAndSupplier = tvHerbsDosageAndSupplier;
        this.tvLookDetail = tvLookDetail;
        this.tvNoHerbs = tvNoHerbs;
        this.tvNoTips = tvNoTips;
        this.tvStatistics = tvStatistics;
        this.tvTips = tvTips;
        this.tvUpdate = tvUpdate;
        this.tvUsedHerbs = tvUsedHerbs;
    }
}
