/*
 * Inflates R.layout.scroll_form with no parent and looks up six views in a fixed order:
 * txtPurpose, chkLabel, edtValue, edtPhone, edtEmail and edtInput. Each becomes a field under a
 * name that differs from its id, and the ScrollView root is exposed through getRoot. The first
 * null lookup stops the chain, and inflate throws NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.kakao.parking.staff.R;
import com.kakao.parking.staff.ui.custom.CheckBoxTextView;

public final class ScrollFormBinding {
    @NonNull
    public final CheckBoxTextView agreementView;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etParkingLotCode;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView btNext;

    /**
     * The parameter named edtInput holds the R.id.edtValue view, while the R.id.edtInput view
     * arrives as edtMemo. The four EditText parameters share a type, so swapped arguments compile
     * without error.
     */
    private ScrollFormBinding(@NonNull ScrollView rootView, @NonNull TextView txtPurpose,
            @NonNull CheckBoxTextView chkLabel, @NonNull EditText edtInput, @NonNull EditText edtPhone,
            @NonNull EditText edtEmail, @NonNull EditText edtMemo) {
        this.rootView = rootView;
        // btNext is filled from R.id.txtPurpose, and agreementView from R.id.chkLabel.
        this.btNext = txtPurpose;
        this.agreementView = chkLabel;
        this.etParkingLotCode = edtInput;
        this.etPhone = edtPhone;
        // etName holds the R.id.edtEmail view.
        this.etName = edtEmail;
        this.etPassword = edtMemo;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.scroll_form, null, false);
        int id = R.id.txtPurpose;
        TextView txtPurpose = (TextView) ViewBindings.findChildViewById(root, R.id.txtPurpose);
        if (txtPurpose != null) {
            id = R.id.chkLabel;
            CheckBoxTextView chkLabel = (CheckBoxTextView) ViewBindings.findChildViewById(root, R.id.chkLabel);
            if (chkLabel != null) {
                // The field names do not match the ids. The etParkingLotCode field is filled from
                // R.id.edtValue, and the etPassword field from R.id.edtInput. Keep this mapping when
                // editing the layout.
                id = R.id.edtValue;
                EditText edtInput = (EditText) ViewBindings.findChildViewById(root, R.id.edtValue);
                if (edtInput != null) {
                    id = R.id.edtPhone;
                    EditText edtPhone = (EditText) ViewBindings.findChildViewById(root, R.id.edtPhone);
                    if (edtPhone != null) {
                        id = R.id.edtEmail;
                        EditText edtEmail = (EditText) ViewBindings.findChildViewById(root, R.id.edtEmail);
                        if (edtEmail != null) {
                            id = R.id.edtInput;
                            EditText edtMemo = (EditText) ViewBindings.findChildViewById(root, R.id.edtInput);
                            if (edtMemo != null) {
                                // The root is cast to ScrollView only after all six lookups
                                // succeed.
                                return new ScrollFormBinding((ScrollView) root, txtPurpose, chkLabel, edtInput, edtPhone, edtEmail, edtMemo);
                            }
                        }
                    }
                }
            }
        }
        // For example, if edtPhone is missing, id is R.id.edtPhone here and the message ends in
        // id/edtPhone.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
