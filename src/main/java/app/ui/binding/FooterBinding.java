package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class FooterBinding {
    private final RelativeLayout rootView;
    public final TextView thirdTextView;
    public final TextView firstTextView;
    public final TextView secondTextView;

    private FooterBinding(RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = relativeLayout;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
    }

    /**
     * Inflates with no parent, and the root must be a RelativeLayout. All three text views are
     * required. `i` tracks the current lookup, so the first missing one is named.
     */
    public static FooterBinding inflate(LayoutInflater layoutInflater) {
        int i;
        View inflate = layoutInflater.inflate(2131427432, (ViewGroup) null, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131231293);
        if (textView != null) {
            i = 2131231317;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131231317);
            if (textView2 != null) {
                i = 2131231326;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131231326);
                if (textView3 != null) {
                    return new FooterBinding((RelativeLayout) inflate, textView, textView2, textView3);
                }
            }
        } else {
            i = 2131231293;
        }
        // Reached only when a text view is missing. It reports the resource name of `i`.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final RelativeLayout getRoot() {
        return this.rootView;
    }
}
