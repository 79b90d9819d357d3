package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class HeaderBinding {
    public final TextView messageView;
    private final RelativeLayout rootView;
    public final TextView subtitleView;
    public final TextView titleView;

    private HeaderBinding(RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = relativeLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.messageView = textView3;
    }

    /**
     * Inflates with no parent. The root must be a RelativeLayout, or the cast throws. `i` holds
     * the id being checked, so the exception names the first missing view.
     */
    public static HeaderBinding inflate(LayoutInflater layoutInflater) {
        int i;
        View inflate = layoutInflater.inflate(2131427357, (ViewGroup) null, false);
        // This view must exist, but it is not kept in the binding.
        if (((RelativeLayout) ViewBindings.findChildViewById(inflate, 2131231154)) != null) {
            i = 2131231291;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131231291);
            if (textView != null) {
                i = 2131231292;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131231292);
                if (textView2 != null) {
                    i = 2131231298;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131231298);
                    if (textView3 != null) {
                        i = 2131231301;
                        // Also required but not kept.
                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131231301)) != null) {
                            return new HeaderBinding((RelativeLayout) inflate, textView, textView2, textView3);
                        }
                    }
                }
            }
        } else {
            i = 2131231154;
        }
        // Reached only when a lookup returned null. The message carries the resource name of `i`.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final RelativeLayout getRoot() {
        return this.rootView;
    }
}
