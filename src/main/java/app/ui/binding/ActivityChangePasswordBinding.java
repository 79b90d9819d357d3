/*
 * Inflates the change-password layout and keeps typed references to its confirm button and two
 * password fields. inflate() looks up the three required children in a fixed order. It builds the
 * binding only when all three exist, and otherwise throws with the resource name of the id that
 * came back null. getRoot() returns the inflated LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.kakao.parking.staff.R;

public final class ActivityChangePasswordBinding {
    public final EditText etNewPassword;
    private final LinearLayout rootView;
    public final EditText etOldPassword;
    public final TextView btConfirm;

    private ActivityChangePasswordBinding(LinearLayout linearLayout, TextView textView, EditText editText, EditText editText2) {
        this.rootView = linearLayout;
        this.btConfirm = textView;
        this.etNewPassword = editText;
        this.etOldPassword = editText2;
    }

    public static ActivityChangePasswordBinding inflate(LayoutInflater layoutInflater) {
        int i;
        // A null parent with attach set to false leaves the root detached, so its layout_
        // attributes are not resolved against any container here.
        View inflate = layoutInflater.inflate(R.layout.activity_change_password, null, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.bt_confirm);
        if (textView != null) {
            i = R.id.et_new_password;
            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_new_password);
            if (editText != null) {
                i = R.id.et_old_password;
                EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_old_password);
                if (editText2 != null) {
                    return new ActivityChangePasswordBinding((LinearLayout) inflate, textView, editText, editText2);
                }
            }
        } else {
            i = R.id.bt_confirm;
        }
        // `i` holds the id of the lookup that failed. For example, if bt_confirm exists but
        // et_new_password does not, `i` was set to et_new_password just before its lookup, so that
        // name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
