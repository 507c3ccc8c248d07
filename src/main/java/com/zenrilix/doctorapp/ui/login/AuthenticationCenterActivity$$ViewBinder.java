/*
 * Binds the views of an AuthenticationCenterActivity with ButterKnife's Finder. The constructor
 * looks up each required view by id and stores it in the target's field. For five clickable views
 * it also installs a DebouncingOnClickListener that forwards to target.onClick, and keeps the view
 * in a private field. unbind runs the base unbind, then nulls every target field, detaches the
 * five listeners and drops the kept views. It expects a completed bind, because it dereferences
 * those kept views.
 */
package com.zenrilix.doctorapp.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity$$ViewBinder;

/**
 * bind does all its work through the InnerUnbinder constructor; the caller keeps the returned
 * Unbinder so it can undo the binding later.
 */
public class AuthenticationCenterActivity$$ViewBinder<T extends AuthenticationCenterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new AuthenticationCenterActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AuthenticationCenterActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Keeps the tv_goto_realname view only so unbind can remove its listener; each of the next
     * four fields does the same for one other clickable view.
     */
    private View view2131297069;

    private View view2131297067;

    private View view2131297068;

    private View view2131297091;

    private View view2131297090;

    /**
     * The base unbinder binds BaseActivity's views first, so inherited fields are set before this
     * class's fields.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      View view;
      // findRequiredView fails with this description string if the layout has no view with this
      // id, so each listed view must exist in the layout.
      view = finder.findRequiredView(source, R.id.tv_goto_realname, "field 'tvGotoRealname' and method 'onClick'");
      target.tvGotoRealname = finder.castView(view, R.id.tv_goto_realname, "field 'tvGotoRealname'");
      view2131297069 = view;
      // ButterKnife's debouncing listener ignores a click that arrives before the previous one's
      // reset has run, so a fast double tap reaches onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Views without a click handler are found and cast in one call and are not kept, because
      // unbind has no listener to remove from them.
      target.tv_authenticationed = finder.findRequiredViewAsType(source, R.id.tv_authenticationed, "field 'tv_authenticationed'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_goto_authentication, "field 'tvGotoAuthentication' and method 'onClick'");
      target.tvGotoAuthentication = finder.castView(view, R.id.tv_goto_authentication, "field 'tvGotoAuthentication'");
      view2131297067 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_goto_hospital, "field 'tvGotoHospital' and method 'onClick'");
      target.tvGotoHospital = finder.castView(view, R.id.tv_goto_hospital, "field 'tvGotoHospital'");
      view2131297068 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.llRealnameRealy = finder.findRequiredViewAsType(source, R.id.ll_realname_realy, "field 'llRealnameRealy'", LinearLayout.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvCardNumber = finder.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
      target.llRealNameInfo = finder.findRequiredViewAsType(source, R.id.ll_real_name_info, "field 'llRealNameInfo'", LinearLayout.class);
      target.authenticationInfoStateBottom = finder.findRequiredViewAsType(source, R.id.authentication_info_state_bottom, "field 'authenticationInfoStateBottom'", TextView.class);
      // Bound like the three views above: a field on the target, a kept reference and a forwarding
      // listener.
      view = finder.findRequiredView(source, R.id.tv_reauthentication, "field 'tvReauthentication' and method 'onClick'");
      target.tvReauthentication = finder.castView(view, R.id.tv_reauthentication, "field 'tvReauthentication'");
      view2131297091 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.llAuthenticationed = finder.findRequiredViewAsType(source, R.id.ll_authenticationed, "field 'llAuthenticationed'", LinearLayout.class);
      target.tvAuthenticationNum = finder.findRequiredViewAsType(source, R.id.tv_authentication_num, "field 'tvAuthenticationNum'", TextView.class);
      target.llAuthenticationNum = finder.findRequiredViewAsType(source, R.id.ll_authentication_num, "field 'llAuthenticationNum'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.tv_re_goto_realname, "field 'tvReGotoRealname' and method 'onClick'");
      target.tvReGotoRealname = finder.castView(view, R.id.tv_re_goto_realname, "field 'tvReGotoRealname'");
      view2131297090 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // The target is copied before super.unbind(), so the fields below are cleared on the same
      // activity even if the base class resets its own reference.
      T target = this.target;

      super.unbind();

      // Clearing these fields stops the activity from holding its views after unbinding.
      target.tvGotoRealname = null;
      target.tv_authenticationed = null;
      target.tvGotoAuthentication = null;
      target.tvGotoHospital = null;
      target.llRealnameRealy = null;
      target.tvName = null;
      target.tvCardNumber = null;
      target.llRealNameInfo = null;
      target.authenticationInfoStateBottom = null;
      target.tvReauthentication = null;
      target.llAuthenticationed = null;
      target.tvAuthenticationNum = null;
      target.llAuthenticationNum = null;
      target.tvReGotoRealname = null;

      // Removing each listener breaks the link from the view back to the anonymous listener, which
      // captures target.
      view2131297069.setOnClickListener(null);
      view2131297069 = null;
      view2131297067.setOnClickListener(null);
      view2131297067 = null;
      view2131297068.setOnClickListener(null);
      view2131297068 = null;
      view2131297091.setOnClickListener(null);
      view2131297091 = null;
      view2131297090.setOnClickListener(null);
      view2131297090 = null;
    }
  }
}
