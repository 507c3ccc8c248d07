/*
 * Fetches play information for a video file over HTTPS, moving from host to host until a body is
 * read or no host is left. Each pass of run asks createConnection for a new connection, reads the
 * whole response as text and passes it with the headers to onSuccess. On an error, run closes the
 * reader and asks the HostSelector to switch host, reporting onFailure when it cannot.
 * createConnection advances the host list and index shared on the selector, and builds the
 * getplayinfo v4 URL, adding ciphered key parameters when a psign is present.
 */
package com.tencent.liteav.txcvodplayer.http;

import android.text.TextUtils;

import com.tencent.liteav.base.Log;
import com.tencent.liteav.base.util.HttpDnsUtil;
import com.tencent.liteav.base.util.LiteavLog;
import com.tencent.liteav.txcplayer.common.CommonHostConfig;
import com.tencent.liteav.txcvodplayer.config.VodPlayerConfig;
import com.tencent.liteav.txcvodplayer.hlsencoder.TXCHLSEncoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.SSLPeerUnverifiedException;

final class HttpClient$1 implements Runnable {
    /**
     * Starts true so the first attempt resolves the host through HttpDnsUtil; it is cleared after
     * an SSLPeerUnverifiedException and set back to true after a successful read.
     */
    private boolean useHttpDns = true;
    /**
     * Last request URL built by createConnection, kept so the failure logs can name it.
     */
    private String url;
    final HttpClient client;
    final HostSelector selector;
    final HttpClient.ResponseCallback callback;

    HttpClient$1(HttpClient httpClient, HttpClient.ResponseCallback responseCallback, HostSelector hostSelector) {
        this.client = httpClient;
        this.callback = responseCallback;
        this.selector = hostSelector;
    }

    @Override
    public final void run() {
        // Stays true until a body is delivered or no other host can be switched to; each failed
        // pass that switches host loops back to createConnection, which moves on to the next host.
        boolean retry = true;
        while (retry) {
            BufferedReader bufferedReader = null;
            try {
                URLConnection connection = createConnection();
                // A null connection means the host list has run out; the run ends here whether or
                // not switchHost succeeds, and onFailure is reported only when it does not.
                if (connection == null) {
                    if (retry && !this.selector.switchHost()) {
                        LiteavLog.w("TXCHttpURLClient", "http retry request failed, no switch host!");
                        if (this.callback != null) {
                            this.callback.onFailure();
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Both timeouts are 15 seconds; a timeout surfaces as an IOException and goes
                // through the host switch below.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                connection.connect();
                InputStream inputStream = connection.getInputStream();
                if (inputStream == null) {
                    if (this.callback != null) {
                        this.callback.onFailure();
                    }
                    if (retry && !this.selector.switchHost()) {
                        LiteavLog.w("TXCHttpURLClient", "http retry request failed, no switch host!");
                        if (this.callback != null) {
                            this.callback.onFailure();
                            return;
                        }
                        return;
                    }
                    return;
                }
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                // Reads line by line and ends every line with a newline, so CRLF endings come out
                // as plain newlines and a non-empty body always ends with one.
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    stringBuilder.append(readLine).append("\n");
                }
                // Success turns HTTP DNS back on in case an earlier pass turned it off after a
                // certificate failure.
                this.useHttpDns = true;
                if (this.callback != null) {
                    this.callback.onSuccess(stringBuilder.toString(), HttpClient.toHeaderMap(connection.getHeaderFields()));
                }
                retry = false;
                try {
                    bufferedReader.close();
                } catch (IOException ignored) {
                }
            } catch (SSLPeerUnverifiedException e) {
                // This catch must stay ahead of the IOException one, since
                // SSLPeerUnverifiedException is a subclass of IOException; turning HTTP DNS off
                // makes the next pass use URL.openConnection.
                LiteavLog.w("TXCHttpURLClient", "playcgi get failed SSLPeerUnverifiedException. url: " + this.url + "error: " + Log.getStackTraceString(e));
                this.useHttpDns = false;
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException ignored) {
                    }
                }
                // When the selector can switch, retry stays true and the loop builds a connection
                // for the next host; otherwise failure is reported and the loop ends.
                if (retry && !this.selector.switchHost()) {
                    LiteavLog.w("TXCHttpURLClient", "http retry request failed, no switch host!");
                    if (this.callback != null) {
                        this.callback.onFailure();
                    }
                    retry = false;
                }
            } catch (IOException e) {
                LiteavLog.w("TXCHttpURLClient", "playcgi get failed. url: " + this.url + " error: " + Log.getStackTraceString(e));
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException ignored) {
                    }
                }
                if (retry && !this.selector.switchHost()) {
                    LiteavLog.w("TXCHttpURLClient", "http retry request failed, no switch host!");
                    if (this.callback != null) {
                        this.callback.onFailure();
                    }
                    retry = false;
                }
            } catch (Throwable t) {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException ignored) {
                    }
                }
                if (retry && !this.selector.switchHost()) {
                    LiteavLog.w("TXCHttpURLClient", "http retry request failed, no switch host!");
                    if (this.callback != null) {
                        this.callback.onFailure();
                    }
                }
                // Any other throwable is rethrown after the same host check, so the run ends even
                // when a switch succeeded.
                throw t;
            }
        }
    }

    // Picks the next host (or the custom one) and builds the getplayinfo v4 request url.
    private URLConnection createConnection() throws IOException {
        HostSelector selector = this.selector;
        // A non-empty static custom host overrides the list and leaves hostIndex untouched, so
        // every call reuses that host.
        String host = HostSelector.customHost;
        String requestUrl = "";
        String keyId = "";
        buildUrl:
        {
            if (TextUtils.isEmpty(host)) {
                if (selector.hostList != null && selector.hostList.size() != 0) {
                    // With three hosts, the first call builds the list and uses index 0, later
                    // calls use 1 and 2, and the fourth reaches 3, equal to the size, leaving
                    // requestUrl empty so null is returned.
                    selector.hostIndex++;
                    if (selector.hostIndex == selector.hostList.size()) {
                        break buildUrl;
                    }
                } else {
                    // The list is built once: common config hosts first, then the player config
                    // host, then each default host not already present.
                    selector.hostList = new ArrayList<>();
                    List<String> hosts = CommonHostConfig.getHosts();
                    if (hosts != null && hosts.size() > 0) {
                        selector.hostList.addAll(hosts);
                    }
                    String configHost = VodPlayerConfig.getInstance().getHost();
                    if (!TextUtils.isEmpty(configHost)) {
                        selector.hostList.add(configHost);
                    }
                    for (String defaultHost : HostSelector.DEFAULT_HOSTS) {
                        if (!selector.hostList.contains(defaultHost)) {
                            selector.hostList.add(defaultHost);
                        }
                    }
                    selector.hostIndex = 0;
                }
                host = selector.hostList.get(selector.hostIndex);
            }
            String baseUrl = String.format(Locale.ROOT, "%s/%d/%s", "https://" + host + "/getplayinfo/v4",
                    Integer.valueOf(selector.params.getAppId()), selector.params.getFileId());
            String query;
            if (selector.params.getPSign() != null) {
                String pSign = selector.params.getPSign();
                StringBuilder builder = new StringBuilder();
                builder.append("subversion=1&");
                if (!TextUtils.isEmpty(null)) {
                    builder.append("pcfg=null&");
                }
                if (!TextUtils.isEmpty(pSign)) {
                    builder.append("psign=" + pSign + "&");
                }
                // Key material is fetched per app id and file id and stored on the selector; when
                // the config holds none with an overlay key, a new key and IV are generated on
                // this call.
                selector.keyInfo = VodPlayerConfig.getInstance().getKeyInfo(selector.params.getAppId(), selector.params.getFileId());
                if (selector.keyInfo == null || TextUtils.isEmpty(selector.keyInfo.overlayKey)) {
                    selector.keyInfo = new HostSelector.KeyInfo();
                    selector.keyInfo.overlayKey = TXCHLSEncoder.generateKey();
                    selector.keyInfo.overlayIv = TXCHLSEncoder.generateKey();
                }
                LiteavLog.i("TXCPlayInfoProtocolV4",
                        "[" + selector.hashCode() + "], V4 protocol send request fileId : " + selector.params.getFileId());
                // Ciphered forms are computed only when missing, so values already held in the
                // config's key info are reused.
                if (TextUtils.isEmpty(selector.keyInfo.cipheredOverlayKey)) {
                    selector.keyInfo.cipheredOverlayKey = TXCHLSEncoder.encryptKey(selector.keyInfo.overlayKey);
                    selector.keyInfo.cipheredOverlayIv = TXCHLSEncoder.encryptKey(selector.keyInfo.overlayIv);
                }
                // keyId 2 and the three key parameters are sent only when both ciphered values are
                // non-empty.
                if (!TextUtils.isEmpty(selector.keyInfo.cipheredOverlayKey) && !TextUtils.isEmpty(selector.keyInfo.cipheredOverlayIv)) {
                    keyId = "2";
                }
                if (!TextUtils.isEmpty(keyId)) {
                    builder.append("cipheredOverlayKey=");
                    builder.append(selector.keyInfo.cipheredOverlayKey);
                    builder.append("&");
                    builder.append("cipheredOverlayIv=");
                    builder.append(selector.keyInfo.cipheredOverlayIv);
                    builder.append("&");
                    builder.append("keyId=");
                    builder.append(keyId);
                    builder.append("&");
                }
                if (!TextUtils.isEmpty(null)) {
                    builder.append("context=null&");
                }
                // The builder always starts with subversion=1&, so this strips the trailing
                // ampersand, turning subversion=1&psign=p& into subversion=1&psign=p.
                if (builder.length() > 1) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                query = builder.toString();
            } else {
                query = null;
            }
            requestUrl = !TextUtils.isEmpty(query) ? baseUrl + "?" + query : baseUrl;
            LiteavLog.i("TXCPlayInfoProtocolV4", "[" + selector.hashCode() + "], request url: " + requestUrl);
        }
        // The URL is empty only when the host list ran out, and then run ends the request.
        this.url = requestUrl;
        if (TextUtils.isEmpty(this.url)) {
            LiteavLog.w("TXCHttpURLClient", "requestUrlStr is empty!");
            return null;
        }
        URL url = new URL(this.url);
        // Any failure from the HTTP DNS helper falls back to a plain connection; openConnection
        // does not connect, so run connects after setting the timeouts.
        if (this.useHttpDns) {
            try {
                return HttpDnsUtil.createConnectionUseCustomHttpDNS(this.url, url.getHost());
            } catch (Exception e) {
                LiteavLog.w("TXCHttpURLClient", "createConnectionUseCustomHttpDNS failed. error: " + Log.getStackTraceString(e));
            }
        }
        return url.openConnection();
    }
}
