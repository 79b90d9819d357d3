/*
 * Inflates the notification layout without a parent and binds its root and three text views.
 * inflate looks up tv_close, tv_result_message and tv_show in that order and builds the binding
 * only when all three are present. i records the ID being checked, so the first missing view is
 * named in the thrown NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.kakao.parking.staff.R;

public final class ActivityNotificationBinding {
    private final RelativeLayout rootView;
    public final TextView tvShow;
    public final TextView tvClose;
    public final TextView tvResultMessage;

    /**
     * The parameters come in the order close, result message, show, which is not the order the
     * fields are declared in.
     */
    private ActivityNotificationBinding(RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = relativeLayout;
        this.tvClose = textView;
        this.tvResultMessage = textView2;
        this.tvShow = textView3;
    }

    public static ActivityNotificationBinding inflate(LayoutInflater layoutInflater) {
        int i;
        View inflate = layoutInflater.inflate(R.layout.activity_notification, null, false);
        // This lookup runs before i is assigned, so the else branch sets i to tv_close when it
        // fails.
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_close);
        if (textView != null) {
            i = R.id.tv_result_message;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_result_message);
            if (textView2 != null) {
                i = R.id.tv_show;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_show);
                if (textView3 != null) {
                    // The cast needs the layout's root to be a RelativeLayout; any other root type
                    // throws a ClassCastException.
                    return new ActivityNotificationBinding((RelativeLayout) inflate, textView, textView2, textView3);
                }
            }
        } else {
            i = R.id.tv_close;
        }
        // getResourceName turns the failing ID in i into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final RelativeLayout getRoot() {
        return this.rootView;
    }
}
