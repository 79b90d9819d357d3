/*
 * WebView client that returns false for every URL, so the WebView loads each link itself instead
 * of handing it to another app.
 */
package com.kakao.parking.staff.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class UrlLoadingClient extends WebViewClient {
    UrlLoadingClient() {
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        return false;
    }
}
