/*
 * Inflates the activity_debug layout and exposes its six buttons through public fields. inflate()
 * checks each button in turn and returns a binding only when all six are present. Otherwise it
 * throws a NullPointerException whose message carries a resource name. getRoot() returns the
 * inflated ScrollView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBindings;

import com.kakao.parking.staff.R;

public final class ButtonPanelBinding {
    public final Button btRegisterMyInfo;
    public final Button btClearPreference;
    public final Button btPersonalAgreement;
    private final ScrollView rootView;
    public final Button btInputPassword;
    public final Button btSmsVerification;
    public final Button btLogin;

    private ButtonPanelBinding(ScrollView rootView, Button btClearPreference, Button btInputPassword, Button btLogin, Button btPersonalAgreement, Button btRegisterMyInfo, Button btSmsVerification) {
        this.rootView = rootView;
        this.btClearPreference = btClearPreference;
        this.btInputPassword = btInputPassword;
        this.btLogin = btLogin;
        this.btPersonalAgreement = btPersonalAgreement;
        this.btRegisterMyInfo = btRegisterMyInfo;
        this.btSmsVerification = btSmsVerification;
    }

    /**
     * Inflates with no parent. The root must be a ScrollView, or the cast throws. All six buttons
     * are required and are looked up in order. `id` follows each lookup, so the exception names the
     * first missing btClearPreference.
     */
    public static ButtonPanelBinding inflate(LayoutInflater inflater) {
        int id;
        // A null parent with attach set to false leaves the returned root detached from any view.
        View root = inflater.inflate(R.layout.activity_debug, null, false);
        // findChildViewById returns null rather than throwing when no child carries the id, and
        // that null is what drives the nested checks.
        Button btClearPreference = (Button) ViewBindings.findChildViewById(root, R.id.bt_clear_preference);
        if (btClearPreference != null) {
            id = R.id.bt_input_password;
            Button btInputPassword = (Button) ViewBindings.findChildViewById(root, R.id.bt_input_password);
            if (btInputPassword != null) {
                id = R.id.bt_login;
                Button btLogin = (Button) ViewBindings.findChildViewById(root, R.id.bt_login);
                if (btLogin != null) {
                    id = R.id.bt_personal_agreement;
                    Button btPersonalAgreement = (Button) ViewBindings.findChildViewById(root, R.id.bt_personal_agreement);
                    if (btPersonalAgreement != null) {
                        id = R.id.bt_register_my_info;
                        Button btRegisterMyInfo = (Button) ViewBindings.findChildViewById(root, R.id.bt_register_my_info);
                        if (btRegisterMyInfo != null) {
                            id = R.id.bt_sms_verification;
                            Button btSmsVerification = (Button) ViewBindings.findChildViewById(root, R.id.bt_sms_verification);
                            if (btSmsVerification != null) {
                                // Argument order must follow the private constructor, not the
                                // field declarations: clear preference, input password, login,
                                // personal agreement, register my info, then sms verification.
                                return new ButtonPanelBinding((ScrollView) root, btClearPreference, btInputPassword, btLogin, btPersonalAgreement, btRegisterMyInfo, btSmsVerification);
                            }
                        }
                    }
                }
            }
        } else {
            // This branch exists because `id` is assigned only inside the success path. When the
            // first lookup fails, `id` needs its own assignment before the throw can read it.
            id = R.id.bt_clear_preference;
        }
        // Reached only when some btClearPreference is missing. The message uses the resource name of `id`.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Returns the same ScrollView that inflate() produced and the constructor stored.
     */
    public final ScrollView getRoot() {
        return this.rootView;
    }
}
