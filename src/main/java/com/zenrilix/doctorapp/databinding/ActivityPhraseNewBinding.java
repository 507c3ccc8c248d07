/*
 * Gives typed, final access to the six views with ids in the activity_phrase_new layout, among
 * them a TitleBar from the common UI package, a RecyclerView and two TextViews. The inflate
 * overloads build a fresh tree from the layout id, and bind wraps one already inflated. The short
 * overloads supply DataBindingUtil's default component and delegate to the longer ones.
 */
package com.zenrilix.doctorapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

/**
 * Binding for the activity_phrase_new layout; each view field is non-null because the layout must
 * contain a view with that id.
 */
public abstract class ActivityPhraseNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llView;

  /**
   * This binding sets no adapter or layout manager on the list; the caller owns that setup.
   */
  @NonNull
  public final RecyclerView rvPhrase;

  /**
   * A custom view type, so the layout must declare this exact class for the cast in the concrete
   * binding to succeed.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTip;

  protected ActivityPhraseNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAdd, LinearLayout llView, RecyclerView rvPhrase, TitleBar titleBar,
      TextView tvAdd, TextView tvTip) {
    // The superclass records the root and the local field count before the view fields are filled
    // in.
    super(_bindingComponent, _root, _localFieldCount);
    this.llAdd = llAdd;
    this.llView = llView;
    this.rvPhrase = rvPhrase;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityPhraseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated root to root at once; false leaves that to the
    // caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhraseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhraseNewBinding>inflateInternal(inflater, R.layout.activity_phrase_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhraseNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhraseNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhraseNewBinding>inflateInternal(inflater, R.layout.activity_phrase_new, null, false, component);
  }

  public static ActivityPhraseNewBinding bind(@NonNull View view) {
    // Use this for a tree already inflated, such as by setContentView, whose views still need
    // fields.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhraseNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the activity_phrase_new layout tag, otherwise binding fails.
    return (ActivityPhraseNewBinding)bind(component, view, R.layout.activity_phrase_new);
  }
}
