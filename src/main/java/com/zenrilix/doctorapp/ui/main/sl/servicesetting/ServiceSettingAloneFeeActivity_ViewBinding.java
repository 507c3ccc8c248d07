/*
 * Finds each view the fee activity uses by its ID in a given root view and stores it in the
 * matching activity field. unbind later sets those fields back to null. The binding object keeps
 * the activity until it is unbound, and it can be unbound only once.
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class ServiceSettingAloneFeeActivity_ViewBinding implements Unbinder {
  private ServiceSettingAloneFeeActivity target;

  @UiThread
  public ServiceSettingAloneFeeActivity_ViewBinding(ServiceSettingAloneFeeActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceSettingAloneFeeActivity_ViewBinding(ServiceSettingAloneFeeActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the ID is absent or the view has another type, and the
    // quoted field name identifies the field in that error.
    target.navLeftText = Utils.findRequiredViewAsType(source, R.id.nav_left_text, "field 'navLeftText'", TextView.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.navRightTextButton = Utils.findRequiredViewAsType(source, R.id.nav_right_text_button, "field 'navRightTextButton'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.llTw = Utils.findRequiredViewAsType(source, R.id.ll_tw, "field 'llTw'", LinearLayout.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceSettingAloneFeeActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's view references. Any field use after unbind sees
    // null.
    target.navLeftText = null;
    target.centerTitle = null;
    target.navRightTextButton = null;
    target.toolbar = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.llRight = null;
    target.rl = null;
    target.bg = null;
    target.et = null;
    target.llTw = null;
    target.tv_send = null;
    target.tvContent = null;
  }
}
