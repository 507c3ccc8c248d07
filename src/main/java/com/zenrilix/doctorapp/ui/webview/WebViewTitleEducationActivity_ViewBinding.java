/*
 * Fills WebViewTitleEducationActivity's views and wires the submit button's click to its onClick,
 * on top of BaseActivity_ViewBinding. unbind clears the fields and detaches the click listener,
 * then lets the base class unbind. The one-argument constructor searches the activity's decor
 * view.
 */
package com.zenrilix.doctorapp.ui.webview;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity_ViewBinding;
import com.zenrilix.doctorapp.common.widget.browser.X5WebView;

public class WebViewTitleEducationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebViewTitleEducationActivity target;

  /**
   * Keeps the submit view after binding so that unbind can remove the listener from it.
   */
  private View view7f0a0308;

  public WebViewTitleEducationActivity_ViewBinding(WebViewTitleEducationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewTitleEducationActivity_ViewBinding(WebViewTitleEducationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", X5WebView.class);
    // The same view fills tv_submit and receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f0a0308 = view;
    // DebouncingOnClickListener drops a click that comes right after one it has just passed on, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
    // iv_collection is bound as a TextView, so the view with that id in the layout must be one.
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", TextView.class);
  }

  @Override
  public void unbind() {
    WebViewTitleEducationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mWebView = null;
    target.tv_submit = null;
    target.clRoot = null;
    target.iv_collection = null;

    // Detaching the listener drops the listener's hold on the activity.
    view7f0a0308.setOnClickListener(null);
    view7f0a0308 = null;

    super.unbind();
  }
}
