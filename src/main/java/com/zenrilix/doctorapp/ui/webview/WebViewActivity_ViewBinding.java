/*
 * Fills WebViewActivity's view fields from the layout when constructed and clears them on unbind,
 * on top of what BaseActivityForSystem_ViewBinding binds. The one-argument constructor looks the
 * views up in the activity's window decor view.
 */
package com.zenrilix.doctorapp.ui.webview;

import android.view.View;

import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivityForSystem_ViewBinding;
import com.zenrilix.doctorapp.common.widget.browser.X5WebView;

public class WebViewActivity_ViewBinding extends BaseActivityForSystem_ViewBinding {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing from the layout, and the message names the
    // field.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", X5WebView.class);
    target.flRoot = Utils.findRequiredView(source, R.id.fl_root, "field 'flRoot'");
    target.ivWebDocumentBack = Utils.findRequiredView(source, R.id.iv_web_document_back, "field 'ivWebDocumentBack'");
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.flRoot = null;
    target.ivWebDocumentBack = null;

    super.unbind();
  }
}
