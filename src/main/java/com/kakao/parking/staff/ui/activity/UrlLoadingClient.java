package com.kakao.parking.staff.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlLoadingClient extends WebViewClient {
    UrlLoadingClient() {
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        L2.h_2.f(webView, "view");
        L2.h_2.f(str, "url");
        // Returning false makes this WebView load every URL itself instead of handing it to
        // another app.
        return false;
    }
}
