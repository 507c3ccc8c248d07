/*
 * Connects MeNewFragment's view fields to the views in its inflated layout and releases them
 * later. The constructor looks up each id in the source view and assigns the result to the
 * fragment, and unbind clears the same fields so the fragment stops referencing the old view tree.
 * The ids and types here must match the @BindView fields in the fragment, or binding fails.
 */
package com.zenrilix.doctorapp.ui.main.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class MeNewFragment_ViewBinding implements Unbinder {
  private MeNewFragment target;

  @UiThread
  public MeNewFragment_ViewBinding(MeNewFragment target, View source) {
    this.target = target;

    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorLevel = Utils.findRequiredViewAsType(source, R.id.tv_doctor_level, "field 'tvDoctorLevel'", TextView.class);
    target.ivCertified = Utils.findRequiredViewAsType(source, R.id.iv_certified, "field 'ivCertified'", ImageView.class);
    target.ivDoctorLevel = Utils.findRequiredViewAsType(source, R.id.iv_doctor_level, "field 'ivDoctorLevel'", ImageView.class);
    target.ivGoCert = Utils.findRequiredViewAsType(source, R.id.ivGoCert, "field 'ivGoCert'", ImageView.class);
    target.cl_go_info = Utils.findRequiredViewAsType(source, R.id.cl_go_info, "field 'cl_go_info'", ConstraintLayout.class);
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", ConstraintLayout.class);
    target.ll_remove = Utils.findRequiredViewAsType(source, R.id.ll_remove, "field 'll_remove'", LinearLayout.class);
    // Fields declared as plain View use findRequiredView, which checks that the view exists but
    // needs no cast.
    target.view_dot = Utils.findRequiredView(source, R.id.view_dot, "field 'view_dot'");
    target.ll_icon_cert = Utils.findRequiredViewAsType(source, R.id.ll_icon_cert, "field 'll_icon_cert'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tv_admin_office = Utils.findRequiredViewAsType(source, R.id.tv_admin_office, "field 'tv_admin_office'", TextView.class);
    target.clSign = Utils.findRequiredViewAsType(source, R.id.clSign, "field 'clSign'", ConstraintLayout.class);
    target.clAuth = Utils.findRequiredViewAsType(source, R.id.clAuth, "field 'clAuth'", ConstraintLayout.class);
    target.clAuth1 = Utils.findRequiredViewAsType(source, R.id.clAuth1, "field 'clAuth1'", ConstraintLayout.class);
    target.tv_11 = Utils.findRequiredViewAsType(source, R.id.tv_11, "field 'tv_11'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.clMulti = Utils.findRequiredViewAsType(source, R.id.clMulti, "field 'clMulti'", ConstraintLayout.class);
    target.lineMulti = Utils.findRequiredView(source, R.id.lineMulti, "field 'lineMulti'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw IllegalStateException instead of passing
    // silently. The fragment's fields are then nulled one by one, matching each of the twenty
    // fields assigned in the constructor.
    MeNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDoctorName = null;
    target.tvDoctorLevel = null;
    target.ivCertified = null;
    target.ivDoctorLevel = null;
    target.ivGoCert = null;
    target.cl_go_info = null;
    target.llSetting = null;
    target.ll_remove = null;
    target.view_dot = null;
    target.ll_icon_cert = null;
    target.ivArrow = null;
    target.tv_admin_office = null;
    target.clSign = null;
    target.clAuth = null;
    target.clAuth1 = null;
    target.tv_11 = null;
    target.line2 = null;
    target.line1 = null;
    target.clMulti = null;
    target.lineMulti = null;
  }
}
