// Stand-in for Tencent X5's WebViewClient; the X5 WebView calls it from the system client.
package com.tencent.smtt.sdk;

public class WebViewClient {

    public void onPageFinished(WebView view, String url) {
    }
}
