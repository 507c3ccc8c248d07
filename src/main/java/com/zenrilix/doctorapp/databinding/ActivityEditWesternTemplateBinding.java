/*
 * Exposes the views of the activity_edit_western_template layout as public final fields and offers
 * static inflate and bind entry points that turn that layout, or a tree already inflated from it,
 * into an instance. The abstract class only stores what its constructor receives, and the subclass
 * below finds the views and passes them in. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout resource. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.common.databinding.IncludeBottomStatsBinding;
import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

@SuppressWarnings("unchecked")
abstract public class ActivityEditWesternTemplateBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clDiagnosis;

    @NonNull
    public final ConstraintLayout clPreName;

    @NonNull
    public final EditText etHosName;

    /**
     * Holds the binding object of the included bottom-stats layout rather than a View, so that
     * layout's views are reached through this object's own fields.
     */
    @NonNull
    public final IncludeBottomStatsBinding includeBottomStats;

    @NonNull
    public final LinearLayout llAddDiagnosis;

    @NonNull
    public final LinearLayout llAddDrugs;

    @NonNull
    public final LinearLayout llDiagnosis;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvDrugsList;

    @NonNull
    public final TextView tvHosName;

    @NonNull
    public final TextView tvHosNameLength;


    /**
     * Parameters follow the alphabetical order of the fields, and several share a type. Swapping
     * two LinearLayout or TextView arguments still compiles but wires each field to the wrong
     * view. _localFieldCount sets how many observed local fields the base class tracks.
     */
    protected ActivityEditWesternTemplateBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, ConstraintLayout clDiagnosis, ConstraintLayout clPreName,
        EditText etHosName, IncludeBottomStatsBinding includeBottomStats, LinearLayout llAddDiagnosis,
        LinearLayout llAddDrugs, LinearLayout llDiagnosis, TitleBar titleBar, TextView tvDrugsList,
        TextView tvHosName, TextView tvHosNameLength) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDiagnosis = clDiagnosis;
        this.clPreName = clPreName;
        this.etHosName = etHosName;
        this.includeBottomStats = includeBottomStats;
        this.llAddDiagnosis = llAddDiagnosis;
        this.llAddDrugs = llAddDrugs;
        this.llDiagnosis = llDiagnosis;
        this.titleBar = titleBar;
        this.tvDrugsList = tvDrugsList;
        this.tvHosName = tvHosName;
        this.tvHosNameLength = tvHosNameLength;
    }

    @NonNull
    public static ActivityEditWesternTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters and
        // the caller must add the returned tree itself. With true, the tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityEditWesternTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Lets the data binding library inflate the layout and create the concrete binding for it,
        // passing component on for any binding adapters.
        return ViewDataBinding.<ActivityEditWesternTemplateBinding>inflateInternal(inflater, R.layout.activity_edit_western_template, root, attachToRoot, component);
    }


    @NonNull
    public static ActivityEditWesternTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityEditWesternTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the layout_ attributes of the root view are not turned into
        // LayoutParams until the caller attaches the tree somewhere.
        return ViewDataBinding.<ActivityEditWesternTemplateBinding>inflateInternal(inflater, R.layout.activity_edit_western_template, null, false, component);
    }


    public static ActivityEditWesternTemplateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityEditWesternTemplateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a tree inflated from
        // activity_edit_western_template; the library looks up or creates the binding for that
        // layout.
        return (ActivityEditWesternTemplateBinding)bind(component, view, R.layout.activity_edit_western_template);
    }
}
