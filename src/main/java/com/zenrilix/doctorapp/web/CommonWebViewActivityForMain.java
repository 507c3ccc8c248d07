package com.zenrilix.doctorapp.web;

import com.zenrilix.doctorapp.ui.webview.WebViewActivityForWeb;

/**
 * The web pages the main screen opens (the cloud clinic's notices), started with the extras "url"
 * and "title" (empty: the page's own title is shown); the same page container as
 * {@link WebViewActivityForWeb}.
 */
public class CommonWebViewActivityForMain extends WebViewActivityForWeb {
}
