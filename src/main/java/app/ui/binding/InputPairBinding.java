/*
 * Binds the views of an already inflated input block: phone and password fields and three text
 * buttons. bind() looks up five required children under the given view and builds the binding only
 * when all are found. Otherwise it throws naming the first missing id. getRoot() returns the view
 * that was passed in, cast to LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.kakao.parking.staff.R;

public final class InputPairBinding {
    public final EditText etPassword;
    public final TextView btLogin;
    public final TextView btRegister;
    private final LinearLayout rootView;
    public final EditText etPhone;
    public final TextView btReset;

    /**
     * Parameters come in a different order from the fields. The call in bind() passes the two
     * EditTexts first, then the root, then the three buttons.
     */
    private InputPairBinding(EditText etPassword, EditText etPhone, LinearLayout rootView, TextView btLogin, TextView btRegister, TextView btReset) {
        this.rootView = rootView;
        this.btLogin = btLogin;
        this.btRegister = btRegister;
        this.btReset = btReset;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
    }

    /**
     * Binds an existing view and does not inflate. The view must be a LinearLayout. `id` follows
     * each required lookup, so the exception names the first missing child.
     */
    public static InputPairBinding bind(View view) {
        int id;
        TextView btLogin = (TextView) ViewBindings.findChildViewById(view, R.id.bt_login);
        if (btLogin != null) {
            id = R.id.bt_register;
            TextView btRegister = (TextView) ViewBindings.findChildViewById(view, R.id.bt_register);
            if (btRegister != null) {
                id = R.id.bt_reset;
                TextView btReset = (TextView) ViewBindings.findChildViewById(view, R.id.bt_reset);
                if (btReset != null) {
                    id = R.id.et_password;
                    EditText etPassword = (EditText) ViewBindings.findChildViewById(view, R.id.et_password);
                    if (etPassword != null) {
                        id = R.id.et_phone;
                        EditText etPhone = (EditText) ViewBindings.findChildViewById(view, R.id.et_phone);
                        if (etPhone != null) {
                            // The view is cast to LinearLayout only after all five lookups
                            // succeed, so a wrong root type shows up as ClassCastException only
                            // when no child is missing.
                            return new InputPairBinding(etPassword, etPhone, (LinearLayout) view, btLogin, btRegister, btReset);
                        }
                    }
                }
            }
        } else {
            // Needed because the success path assigns `id` only from the second lookup on.
            id = R.id.bt_login;
        }
        // Reached only when a required child is absent. It reports the resource name in `id`.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
