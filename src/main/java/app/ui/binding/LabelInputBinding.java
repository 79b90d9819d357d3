/*
 * Inflates R.layout.label_input with no parent and binds R.id.txtLabel to btVerification and
 * R.id.edtInput to etPhone, with the LinearLayout root from getRoot. The constructor parameters
 * keep the id names while the fields use other names. inflate throws NullPointerException naming
 * the first missing id, checking txtLabel first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.kakao.parking.staff.R;

public final class LabelInputBinding {
    @NonNull
    public final EditText etPhone;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btVerification;

    private LabelInputBinding(@NonNull LinearLayout rootView, @NonNull TextView txtLabel,
            @NonNull EditText edtInput) {
        this.rootView = rootView;
        this.btVerification = txtLabel;
        this.etPhone = edtInput;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelInputBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.label_input, null, false);
        // id tracks the lookup in progress, so the failure message names the view that was not
        // found.
        int id = R.id.txtLabel;
        TextView txtLabel = (TextView) ViewBindings.findChildViewById(root, R.id.txtLabel);
        if (txtLabel != null) {
            id = R.id.edtInput;
            EditText edtInput = (EditText) ViewBindings.findChildViewById(root, R.id.edtInput);
            if (edtInput != null) {
                // The root is cast to LinearLayout only after both lookups succeed; a root of a
                // different type throws ClassCastException.
                return new LabelInputBinding((LinearLayout) root, txtLabel, edtInput);
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
