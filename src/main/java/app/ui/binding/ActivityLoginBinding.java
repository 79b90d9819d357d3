/*
 * Inflates the login layout into a binding with two clickable rows and two nested sub-bindings.
 * inflate() finds each required child in order and wraps the layout_owner view with
 * InputRowBinding.bind and the layout_staff view with InputPairBinding.bind. If a lookup comes
 * back null, it throws naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import com.kakao.parking.staff.R;

public final class ActivityLoginBinding {
    public final LinearLayout btLoginOwner;
    public final InputPairBinding layoutStaff;
    public final InputRowBinding layoutOwner;
    private final ScrollView rootView;
    public final LinearLayout btLoginStaff;

    private ActivityLoginBinding(ScrollView scrollView, LinearLayout linearLayout, LinearLayout linearLayout2, InputRowBinding inputRowBinding, InputPairBinding inputPairBinding) {
        this.rootView = scrollView;
        this.btLoginOwner = linearLayout;
        this.btLoginStaff = linearLayout2;
        this.layoutOwner = inputRowBinding;
        this.layoutStaff = inputPairBinding;
    }

    public static ActivityLoginBinding inflate(LayoutInflater layoutInflater) {
        int i;
        View inflate = layoutInflater.inflate(R.layout.activity_login, null, false);
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.bt_login_owner);
        if (linearLayout != null) {
            i = R.id.bt_login_staff;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.bt_login_staff);
            if (linearLayout2 != null) {
                i = R.id.layout_owner;
                // The owner row is bound before layout_staff is even looked up. A missing child
                // inside that row therefore throws from InputRowBinding.bind with its own id,
                // before any check on layout_staff.
                View rowView = ViewBindings.findChildViewById(inflate, R.id.layout_owner);
                if (rowView != null) {
                    InputRowBinding bind = InputRowBinding.bind(rowView);
                    i = R.id.layout_staff;
                    View pairView = ViewBindings.findChildViewById(inflate, R.id.layout_staff);
                    if (pairView != null) {
                        // The root is cast to ScrollView only here, after every lookup succeeded.
                        // A failure inside InputPairBinding.bind surfaces as that method's own
                        // NullPointerException.
                        return new ActivityLoginBinding((ScrollView) inflate, linearLayout, linearLayout2, bind, InputPairBinding.bind(pairView));
                    }
                }
            }
        } else {
            i = R.id.bt_login_owner;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final ScrollView getRoot() {
        return this.rootView;
    }
}
