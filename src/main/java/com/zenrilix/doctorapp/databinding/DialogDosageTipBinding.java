/*
 * Exposes the close image, dosage list and two day-count texts of the dialog_dosage_tip layout as
 * final typed fields on a data binding. A concrete subclass finds the four views and passes them
 * to the protected constructor, which simply stores them. Overloads of inflate without a
 * component, and bind(View), add DataBindingUtil's default component. They then call the
 * deprecated overloads, which inflate or bind by the layout id.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.R;

/**
 * Binding for the dialog_dosage_tip layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class DialogDosageTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvDosage;

  @NonNull
  public final TextView tvLimitDay;

  @NonNull
  public final TextView tvSurplusDay;

  /**
   * The views come in already resolved and cast by the subclass; nothing is searched for here.
   */
  protected DialogDosageTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvDosage, TextView tvLimitDay, TextView tvSurplusDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvDosage = rvDosage;
    this.tvLimitDay = tvLimitDay;
    this.tvSurplusDay = tvSurplusDay;
  }

  @NonNull
  public static DialogDosageTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDosageTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<DialogDosageTipBinding>inflateInternal(inflater, R.layout.dialog_dosage_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDosageTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDosageTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent plus false leaves the view detached, without parent layout params.
    return ViewDataBinding.<DialogDosageTipBinding>inflateInternal(inflater, R.layout.dialog_dosage_tip, null, false, component);
  }

  /**
   * Uses DataBindingUtil's registered default component, if one exists.
   */
  public static DialogDosageTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDosageTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_dosage_tip layout tag, otherwise binding fails.
    return (DialogDosageTipBinding)bind(component, view, R.layout.dialog_dosage_tip);
  }
}
