/*
 * Inflates R.layout.web_view with no parent, requires a WebView with R.id.webView, and keeps it
 * with the RelativeLayout root. If the WebView is absent, inflate throws NullPointerException
 * naming R.id.webView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.kakao.parking.staff.R;

public final class WebViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final WebView webView;

    private WebViewBinding(@NonNull RelativeLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.web_view, null, false);
        int id = R.id.webView;
        WebView webView = (WebView) ViewBindings.findChildViewById(root, R.id.webView);
        if (webView != null) {
            // The root is cast only after the lookup, so a missing WebView is reported before any
            // ClassCastException for a wrong root type.
            return new WebViewBinding((RelativeLayout) root, webView);
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
