/*
 * Looks up thirteen views in the activity's layout and stores each one in the matching field of
 * ServiceSettingDefaultFeeActivity. The unbind method then clears those same fields. Construction
 * does all the binding in one pass and unbind reverses it; no click or text listeners are attached
 * here.
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class ServiceSettingDefaultFeeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the bindings as already cleared.
   */
  private ServiceSettingDefaultFeeActivity target;

  public ServiceSettingDefaultFeeActivity_ViewBinding(ServiceSettingDefaultFeeActivity target) {
    // Searches from the window's decor view, so every id below must be inside the activity's
    // inflated content, and setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceSettingDefaultFeeActivity_ViewBinding(ServiceSettingDefaultFeeActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the message names the field. A layout change therefore fails at bind time instead of
    // leaving a null field to crash later.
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
  public void unbind() {
    ServiceSettingDefaultFeeActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
