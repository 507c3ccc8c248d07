/*
 * Binds the title bar, root frame and X5WebView of WebViewTitleActivity from its window, or from a
 * given root view, after the superclass binding has run. Each lookup throws, naming the field, if
 * the id is missing or has another view type. unbind nulls these fields and rejects a second call.
 */
package com.zenrilix.doctorapp.ui.webview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivityForSystem_ViewBinding;
import com.zenrilix.doctorapp.common.widget.browser.X5WebView;

public class WebViewTitleActivity_ViewBinding extends BaseActivityForSystem_ViewBinding {
  private WebViewTitleActivity target;

  public WebViewTitleActivity_ViewBinding(WebViewTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewTitleActivity_ViewBinding(WebViewTitleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webTitle = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'webTitle'", RelativeLayout.class);
    target.mFlRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'mFlRoot'", FrameLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared first, so repeated unbind calls throw. The superclass views are
    // released after this class's three fields.
    WebViewTitleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webTitle = null;
    target.mFlRoot = null;
    target.mWebView = null;

    super.unbind();
  }
}
