/*
 * Extends the Tencent X5 WebView so each instance comes preconfigured. Every constructor runs
 * init, which registers a JavaScript bridge and turns on JavaScript and DOM storage. It also
 * installs clients that forward load progress and page titles to optional listeners and show JS
 * alerts as native dialogs. The listeners are read when the callbacks fire, so they can be set
 * after construction and are simply skipped while null.
 */
package com.melritix.ketang.webview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import com.melritix.ketang.webview.jsinterface.AppJavaScriptInterface;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

/**
 * X5WebView 操作类封装
 */
public class X5WebView extends WebView {
    /**
     * Used later to build alert dialogs, so it needs to be a context that can show windows, such
     * as an Activity.
     */
    private Context mContext;
    private OnWebViewListener onWebViewListener;
    private onShowTitleListener onShowTitleListener;

    //    设置监听
    public void setOnWebViewListener(OnWebViewListener onWebViewListener) {
        this.onWebViewListener = onWebViewListener;
    }

    public void setOnShowTitleListener(X5WebView.onShowTitleListener onShowTitleListener) {
        this.onShowTitleListener = onShowTitleListener;
    }

    public X5WebView(Context context) {
        super(context);
        init(context);
    }

    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public X5WebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    public X5WebView(Context context, AttributeSet attributeSet, int i, boolean b) {
        super(context, attributeSet, i, b);
        init(context);
    }

    public X5WebView(Context context, AttributeSet attributeSet, int i, Map<String, Object> map, boolean b) {
        super(context, attributeSet, i, map, b);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Exposes AppJavaScriptInterface to page scripts as the global object androidJSBridge;
        // page scripts can only call it because JavaScript is enabled in initWebViewSettings.
        addJavascriptInterface(new AppJavaScriptInterface(mContext), "androidJSBridge");
        initWebViewSettings();
        initWebViewClient();
        initChromeClient();
    }


    private void initWebViewSettings() {
        WebSettings webSettings = getSettings();
        //支持JS
        webSettings.setJavaScriptEnabled(true);
        //设置是否支援缩放
        webSettings.setSupportZoom(false);
        //设置是否支援使用内建缩放装置
        webSettings.setBuiltInZoomControls(false);
        //设置是否显示缩放控件
        webSettings.setDisplayZoomControls(true);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
    }

    private void initWebViewClient() {
        // The title is also sent from onReceivedTitle, so one page can trigger setHeaderTitle more
        // than once; this call passes the view's title once loading ends.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (onShowTitleListener != null) {
                    onShowTitleListener.setHeaderTitle(view.getTitle());
                }
            }
        });
    }

    /**
     * 处理加载进度、页面标题和JS弹窗
     */
    private void initChromeClient() {
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                if (onWebViewListener != null) {
                    onWebViewListener.onProgressChanged(webView, i);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);

                if (onShowTitleListener != null) {
                    onShowTitleListener.setHeaderTitle(s);
                }
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage(message);
                // A negative button with no listener just closes the dialog.
                builder.setNegativeButton("确定", null);
                builder.create().show();
                // The result is confirmed at once, not when the dialog is dismissed, so the page
                // script resumes immediately. Returning true stops the default alert from also
                // showing.
                result.confirm();
                return true;
            }
        });
    }

    public interface OnWebViewListener {
        void onProgressChanged(WebView webView, int newProgress);
    }

    public interface onShowTitleListener {
        void setHeaderTitle(String title);
    }
}
