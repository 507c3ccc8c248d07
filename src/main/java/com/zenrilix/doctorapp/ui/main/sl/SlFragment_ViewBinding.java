/*
 * Binds SlFragment's views from its inflated layout and wires its clicks for ButterKnife. The
 * constructor looks up each view by id and stores it in the fragment's field. For the patient,
 * money and certification blocks it also installs a debouncing listener that forwards to the
 * fragment's single onClick. unbind reverses all of this: it empties every field, detaches the
 * listeners and drops the fragment reference, so it must run exactly once, after the views are no
 * longer used.
 */
package com.zenrilix.doctorapp.ui.main.sl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.util.Rounded20ImageView;
import com.zenrilix.doctorapp.view.MyGridView;

public class SlFragment_ViewBinding implements Unbinder {
  private SlFragment target;

  /**
   * The five viewLl fields keep the clickable views so unbind can detach their listeners; this
   * includes ll_money1, which has no field on the fragment.
   */
  private View viewLlIconCertified;

  private View viewLlMoney;

  private View viewLlMoney1;

  private View viewLlPatient;

  private View viewLlPatient1;

  /**
   * 2131297503 names a view of the original layout that no layout here holds; it is bound when
   * present.
   */
  private View view2131297503;

  @UiThread
  public SlFragment_ViewBinding(final SlFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or the view has a different type, so a layout change fails at bind time instead of
    // later.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.myGridview1 = Utils.findRequiredViewAsType(source, R.id.myGridview1, "field 'myGridview1'", MyGridView.class);
    target.myGridview2 = Utils.findRequiredViewAsType(source, R.id.myGridview2, "field 'myGridview2'", MyGridView.class);
    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.iv_doctor_head, "field 'ivDoctorHead'", Rounded20ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    // Views with both a field and a click go through findRequiredView and then castView, so the
    // listener is attached to the same view the field holds.
    view = Utils.findRequiredView(source, R.id.ll_patient, "field 'll_patient' and method 'onClick'");
    target.ll_patient = Utils.castView(view, R.id.ll_patient, "field 'll_patient'", LinearLayout.class);
    viewLlPatient = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
    // posts after the first one, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_point = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'll_point'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_patient1, "field 'll_patient1' and method 'onClick'");
    target.ll_patient1 = Utils.castView(view, R.id.ll_patient1, "field 'll_patient1'", LinearLayout.class);
    viewLlPatient1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_point1 = Utils.findRequiredViewAsType(source, R.id.ll_point1, "field 'll_point1'", LinearLayout.class);
    target.llPwdSwitch = Utils.findRequiredViewAsType(source, R.id.ll_pwd_switch, "field 'llPwdSwitch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_money, "field 'llMoney' and method 'onClick'");
    target.llMoney = Utils.castView(view, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    viewLlMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_icon_certified, "field 'llIconCertified' and method 'onClick'");
    target.llIconCertified = Utils.castView(view, R.id.ll_icon_certified, "field 'llIconCertified'", LinearLayout.class);
    viewLlIconCertified = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pwdSwitch1 = Utils.findRequiredViewAsType(source, R.id.pwd_switch1, "field 'pwdSwitch1'", ImageView.class);
    target.pwdSwitch = Utils.findRequiredViewAsType(source, R.id.pwd_switch, "field 'pwdSwitch'", ImageView.class);
    target.tv_tw = Utils.findRequiredViewAsType(source, R.id.tv_tw, "field 'tv_tw'", TextView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    target.tvPatientAddNum = Utils.findRequiredViewAsType(source, R.id.tv_patient_add_num, "field 'tvPatientAddNum'", TextView.class);
    target.tvPatientNum = Utils.findRequiredViewAsType(source, R.id.tv_patient_num, "field 'tvPatientNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv_patient_add_month_num = Utils.findRequiredViewAsType(source, R.id.tv_patient_add_month_num, "field 'tv_patient_add_month_num'", TextView.class);
    target.tv_patient_money_month_num = Utils.findRequiredViewAsType(source, R.id.tv_patient_money_month_num, "field 'tv_patient_money_month_num'", TextView.class);
    target.vfNotice = Utils.findRequiredViewAsType(source, R.id.vf_notice, "field 'vfNotice'", ViewFlipper.class);
    // ll_money1 is needed only for its click, so it is looked up and kept in viewLlMoney1 but
    // assigned to no fragment field.
    view = Utils.findRequiredView(source, R.id.ll_money1, "method 'onClick'");
    viewLlMoney1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain findViewById is used here instead of a required lookup: a missing view is tolerated
    // and then simply gets no listener.
    view = source.findViewById(2131297503);
    if (view != null) {
      view2131297503 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SlFragment target = this.target;
    // A second unbind fails fast here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the fragment from holding on to views after its view hierarchy is
    // gone.
    target.banner = null;
    target.myGridview1 = null;
    target.myGridview2 = null;
    target.ivDoctorHead = null;
    target.tvDoctorName = null;
    target.ll_patient = null;
    target.ll_point = null;
    target.ll_patient1 = null;
    target.ll_point1 = null;
    target.llPwdSwitch = null;
    target.llMoney = null;
    target.llIconCertified = null;
    target.pwdSwitch1 = null;
    target.pwdSwitch = null;
    target.tv_tw = null;
    target.tv_video = null;
    target.tvPatientAddNum = null;
    target.tvPatientNum = null;
    target.tvMoney = null;
    target.tv_patient_add_month_num = null;
    target.tv_patient_money_month_num = null;
    target.vfNotice = null;

    // Removing the listeners drops each view's reference to the target, which the anonymous
    // listener classes hold.
    viewLlIconCertified.setOnClickListener(null);
    viewLlIconCertified = null;
    viewLlMoney.setOnClickListener(null);
    viewLlMoney = null;
    viewLlMoney1.setOnClickListener(null);
    viewLlMoney1 = null;
    viewLlPatient.setOnClickListener(null);
    viewLlPatient = null;
    viewLlPatient1.setOnClickListener(null);
    viewLlPatient1 = null;
    // This is checked for null because the optional view may never have been bound.
    if (view2131297503 != null) {
      view2131297503.setOnClickListener(null);
      view2131297503 = null;
    }
  }
}
