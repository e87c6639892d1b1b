package com.melritix.ketang.webview.jsinterface

import android.content.Context

/**
 * JS 桥对象，X5WebView 以 "androidJSBridge" 注册。
 * No page calls into it yet, so it exposes no @JavascriptInterface method.
 */
class AppJavaScriptInterface(private val context: Context)
