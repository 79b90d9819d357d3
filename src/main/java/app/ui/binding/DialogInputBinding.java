package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class DialogInputBinding {
    public final EditText etNewPassword;
    private final LinearLayout rootView;
    public final EditText etOldPassword;
    public final TextView btConfirm;

    private DialogInputBinding(LinearLayout linearLayout, TextView textView, EditText editText, EditText editText2) {
        this.rootView = linearLayout;
        this.btConfirm = textView;
        this.etNewPassword = editText;
        this.etOldPassword = editText2;
    }

    /**
     * Inflates with no parent, and the root must be a LinearLayout. `i` tracks the id of the
     * current check, so a failure names the first missing child.
     */
    public static DialogInputBinding inflate(LayoutInflater layoutInflater) {
        int i;
        View inflate = layoutInflater.inflate(2131427358, (ViewGroup) null, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131230823);
        if (textView != null) {
            i = 2131230928;
            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, 2131230928);
            if (editText != null) {
                i = 2131230929;
                EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, 2131230929);
                if (editText2 != null) {
                    return new DialogInputBinding((LinearLayout) inflate, textView, editText, editText2);
                }
            }
        } else {
            i = 2131230823;
        }
        // Reached only when a required child is absent. It reports the resource name stored in
        // `i`.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
