/*
 * Inflates the beacon check layout without a parent and keeps its root and three text views.
 * inflate looks up five child IDs in a fixed order: rl_beacon_check, tv_check_restart,
 * tv_check_start, tv_customer_center and tv_detail. Before each lookup, i is set to that ID, so
 * the first one missing is the one named in the thrown NullPointerException. rl_beacon_check and
 * tv_detail are only checked for presence and are not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.kakao.parking.staff.R;

public final class ActivityBeaconCheckBinding {
    public final TextView tvCustomerCenter;
    private final RelativeLayout rootView;
    public final TextView tvCheckStart;
    public final TextView tvCheckRestart;

    /**
     * The parameters come in the order restart, start, customer center, which is not the order the
     * fields are declared in.
     */
    private ActivityBeaconCheckBinding(RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = relativeLayout;
        this.tvCheckRestart = textView;
        this.tvCheckStart = textView2;
        this.tvCustomerCenter = textView3;
    }

    public static ActivityBeaconCheckBinding inflate(LayoutInflater layoutInflater) {
        int i;
        // There is no parent and the view is not attached, so the caller must set the root as its
        // content itself.
        View inflate = layoutInflater.inflate(R.layout.activity_beacon_check, null, false);
        // This first lookup runs before i is assigned, so the else branch sets i for the case
        // where it fails.
        if (((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_beacon_check)) != null) {
            i = R.id.tv_check_restart;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_check_restart);
            if (textView != null) {
                i = R.id.tv_check_start;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_check_start);
                if (textView2 != null) {
                    i = R.id.tv_customer_center;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_customer_center);
                    if (textView3 != null) {
                        i = R.id.tv_detail;
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_detail)) != null) {
                            // The cast needs the layout's root to be a RelativeLayout; any other
                            // root type throws a ClassCastException.
                            return new ActivityBeaconCheckBinding((RelativeLayout) inflate, textView, textView2, textView3);
                        }
                    }
                }
            }
        } else {
            i = R.id.rl_beacon_check;
        }
        // Reached when any lookup returns null. getResourceName turns i into the full resource
        // name of the missing view for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final RelativeLayout getRoot() {
        return this.rootView;
    }
}
