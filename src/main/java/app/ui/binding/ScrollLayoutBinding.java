package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

public final class ScrollLayoutBinding {
    public final LinearLayout btLoginOwner;
    public final InputPairBinding layoutStaff;
    public final InputRowBinding layoutOwner;
    private final ScrollView rootView;
    public final LinearLayout btLoginStaff;

    private ScrollLayoutBinding(ScrollView scrollView, LinearLayout linearLayout, LinearLayout linearLayout2, InputRowBinding inputRowBinding, InputPairBinding inputPairBinding) {
        this.rootView = scrollView;
        this.btLoginOwner = linearLayout;
        this.btLoginStaff = linearLayout2;
        this.layoutOwner = inputRowBinding;
        this.layoutStaff = inputPairBinding;
    }

    /**
     * Inflates with no parent, and the root must be a ScrollView. The two nested views are bound
     * through their own bind(). `i` tracks the current lookup for the error message.
     */
    public static ScrollLayoutBinding inflate(LayoutInflater layoutInflater) {
        int i;
        View inflate = layoutInflater.inflate(2131427380, (ViewGroup) null, false);
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131230827);
        if (linearLayout != null) {
            i = 2131230828;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131230828);
            if (linearLayout2 != null) {
                i = 2131231007;
                View rowView = ViewBindings.findChildViewById(inflate, 2131231007);
                if (rowView != null) {
                    // bind() throws its own exception, naming its own missing child, before `i`
                    // moves on.
                    InputRowBinding bind = InputRowBinding.bind(rowView);
                    i = 2131231008;
                    View pairView = ViewBindings.findChildViewById(inflate, 2131231008);
                    if (pairView != null) {
                        return new ScrollLayoutBinding((ScrollView) inflate, linearLayout, linearLayout2, bind, InputPairBinding.bind(pairView));
                    }
                }
            }
        } else {
            i = 2131230827;
        }
        // Reached only when one of the four direct lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final ScrollView getRoot() {
        return this.rootView;
    }
}
