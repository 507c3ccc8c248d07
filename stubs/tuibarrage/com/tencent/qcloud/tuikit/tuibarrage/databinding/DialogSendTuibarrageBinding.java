package com.tencent.qcloud.tuikit.tuibarrage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tuikit.tuibarrage.R;

/**
 * Binding for the dialog_send_tuibarrage layout; each view field is non-null because the layout
 * must contain a view with that id.
 */
public abstract class DialogSendTuibarrageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etInputMessage;

  protected DialogSendTuibarrageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend, EditText etInputMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.etInputMessage = etInputMessage;
  }

  @NonNull
  public static DialogSendTuibarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSendTuibarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is only a parent hint unless attachToRoot is true.
    return ViewDataBinding.<DialogSendTuibarrageBinding>inflateInternal(inflater, R.layout.dialog_send_tuibarrage, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSendTuibarrageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSendTuibarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller must add the root view itself.
    return ViewDataBinding.<DialogSendTuibarrageBinding>inflateInternal(inflater, R.layout.dialog_send_tuibarrage, null, false, component);
  }

  public static DialogSendTuibarrageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSendTuibarrageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the dialog_send_tuibarrage layout tag, otherwise binding fails.
    return (DialogSendTuibarrageBinding)bind(component, view, R.layout.dialog_send_tuibarrage);
  }
}
