package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class InputPairBinding {
    public final EditText etPassword;
    public final TextView btLogin;
    public final TextView hintView;
    private final LinearLayout rootView;
    public final EditText etPhone;
    public final TextView valueView;

    /**
     * Parameter order differs from the field order. Both inputs come first, then the root and the
     * three text views.
     */
    private InputPairBinding(EditText editText, EditText editText2, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.btLogin = textView;
        this.hintView = textView2;
        this.valueView = textView3;
        this.etPassword = editText;
        this.etPhone = editText2;
    }

    /**
     * Binds an existing view and does not inflate. The view must be a LinearLayout. `i` follows
     * each required lookup, so the exception names the first missing child.
     */
    public static InputPairBinding bind(View view) {
        int i;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131230826);
        if (textView != null) {
            i = 2131230832;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131230832);
            if (textView2 != null) {
                i = 2131230835;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131230835);
                if (textView3 != null) {
                    i = 2131230933;
                    EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131230933);
                    if (editText != null) {
                        i = 2131230934;
                        EditText editText2 = (EditText) ViewBindings.findChildViewById(view, 2131230934);
                        if (editText2 != null) {
                            return new InputPairBinding(editText, editText2, (LinearLayout) view, textView, textView2, textView3);
                        }
                    }
                }
            }
        } else {
            i = 2131230826;
        }
        // Reached only when a required child is absent. It reports the resource name in `i`.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
