/*
 * Displays a web page in a WebView. onCreate inflates the layout, enables JavaScript, DOM storage
 * and mixed content, turns JavaScript alerts into native dialogs, and loads the url extra with the
 * title extra as the screen title. WebViewIntentFactory builds the intent that carries both
 * extras. Back steps through the WebView history first and leaves the screen only when no history
 * is left.
 */
package com.kakao.parking.staff.ui.activity;

import com.kakao.parking.staff.R;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import app.injection.JsResultConfirmListener;
import app.ui.BaseActivity;
import app.ui.binding.WebViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Set once in onCreate and read by onBackPressed, so a back press before onCreate throws an
     * uninitialized-property exception.
     */
    private WebViewBinding binding;

    public static final class WebViewIntentFactory {
        /**
         * Either extra may be null; onCreate then skips loading the page or keeps the default
         * title.
         */
        public static Intent createIntent(BaseActivity context, String title, String url) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, WebViewActivity.class);
            int i = WebViewActivity.DEFAULT_VALUE;
            Intent putExtra = intent.putExtra("title", title).putExtra("url", url);
            Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(context, WebViewA…  .putExtra(URL_KEY, url)");
            return putExtra;
        }
    }

    @Override
    public final void onBackPressed() {
        WebViewBinding webViewBinding = this.binding;
        if (webViewBinding != null) {
            if (webViewBinding.webView.canGoBack()) {
                WebViewBinding webViewBinding2 = this.binding;
                if (webViewBinding2 != null) {
                    webViewBinding2.webView.goBack();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            super.onBackPressed();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        // All setup sits inside this try, so the checked exceptions of the reflective call below
        // are rethrown unchanged through sneakyThrow.
        try {
            super.onCreate(bundle);
            WebViewBinding inflate = WebViewBinding.inflate(getLayoutInflater());
            this.binding = inflate;
            RelativeLayout root = inflate.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            setBodyContent(root, true, true);
            setToolbarTint(androidx.core.content.ContextCompat.getColor(this, R.color.white));
            WebViewBinding webViewBinding = this.binding;
            if (webViewBinding != null) {
                // Overlay scroll bars are drawn inside the padding and take no layout space.
                webViewBinding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                WebSettings settings = webViewBinding.webView.getSettings();
                Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
                settings.setJavaScriptEnabled(true);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                // Typed form values are not stored for later autofill.
                settings.setSaveFormData(false);
                // Mixed content mode exists only from API 21, so older devices skip this call;
                // ALWAYS_ALLOW lets an https page load http resources.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
                // DOM storage is switched on by reflection; if the method cannot be found or
                // called, onCreate ends with that exception.
                WebSettings.class.getMethod("setDomStorageEnabled", new Class[]{Boolean.TYPE}).invoke(settings, new Object[]{Boolean.TRUE});
                webViewBinding.webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                        Intrinsics.checkNotNullParameter(view, "view");
                        Intrinsics.checkNotNullParameter(url, "url");
                        Intrinsics.checkNotNullParameter(message, "message");
                        Intrinsics.checkNotNullParameter(result, "result");
                        new AlertDialog.Builder(WebViewActivity.this).setMessage(message)
                                .setPositiveButton(android.R.string.ok, new JsResultConfirmListener(result)).setCancelable(false).show();
                        return true;
                    }
                });
                // UrlLoadingClient keeps link navigation inside this WebView.
                webViewBinding.webView.setWebViewClient(new UrlLoadingClient());
                Intent intent = getIntent();
                // Extras are read only when an intent exists: the url is loaded before the title
                // is set, and a missing title leaves the default one.
                if (intent != null) {
                    String url = intent.getStringExtra("url");
                    if (url != null) {
                        webViewBinding.webView.loadUrl(url);
                    }
                    String title = intent.getStringExtra("title");
                    if (title != null) {
                        setTitle(title);
                        return;
                    }
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
