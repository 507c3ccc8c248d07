package com.zenrilix.doctorapp.web;

import com.zenrilix.doctorapp.ui.webview.WebViewTitleActivity;

/**
 * Web page opened from the main tabs (cloud-clinic notices): the titled web screen, started with
 * the extras "url" and "title".
 */
public class CommonWebViewActivityForMain extends WebViewTitleActivity {
}
