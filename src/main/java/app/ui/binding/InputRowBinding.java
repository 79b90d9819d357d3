package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class InputRowBinding {
    public final EditText etOwnerId;
    public final ImageView ivCheckOwner;
    public final TextView labelView;
    public final TextView btOwnerLogin;
    private final LinearLayout rootView;
    public final EditText etOwnerPassword;

    private InputRowBinding(LinearLayout linearLayout, TextView textView, TextView textView2, EditText editText, EditText editText2, ImageView imageView) {
        this.rootView = linearLayout;
        this.labelView = textView;
        this.btOwnerLogin = textView2;
        this.etOwnerId = editText;
        this.etOwnerPassword = editText2;
        this.ivCheckOwner = imageView;
    }

    /**
     * Binds an existing view and does not inflate. The view must be a LinearLayout, or the cast
     * throws. All five children are required, and `i` holds the id being checked.
     */
    public static InputRowBinding bind(View view) {
        int i;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131230824);
        if (textView != null) {
            i = 2131230830;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131230830);
            if (textView2 != null) {
                i = 2131230930;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131230930);
                if (editText != null) {
                    i = 2131230931;
                    EditText editText2 = (EditText) ViewBindings.findChildViewById(view, 2131230931);
                    if (editText2 != null) {
                        i = 2131230991;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131230991);
                        if (imageView != null) {
                            return new InputRowBinding((LinearLayout) view, textView, textView2, editText, editText2, imageView);
                        }
                    }
                }
            }
        } else {
            i = 2131230824;
        }
        // Reached only when a child is missing. The name is resolved through the bound view's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
