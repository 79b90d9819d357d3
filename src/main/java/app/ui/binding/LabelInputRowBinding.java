/*
 * Inflates R.layout.label_input_row with no parent and binds five views: TextViews from headerOne
 * and txtLabel, EditTexts from edtInput and input2, and a TextView from status1. The lookups run
 * in that order and stop at the first null, which inflate reports as a NullPointerException naming
 * that id. Only after all five succeed is the root cast to LinearLayout and passed with the views
 * to the private constructor.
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

/**
 * Views of R.layout.label_input_row. The field names are the screen's, not the layout ids.
 */
public final class LabelInputRowBinding {
    @NonNull
    public final TextView btResend;

    @NonNull
    public final TextView btVerify;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etCode;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTimeLeft;

    /**
     * Parameters come positionally as root, headerOne's view, txtLabel's view, edtInput's view,
     * input2 and status1. Swapping the two TextView or the two EditText arguments still compiles
     * but binds btResend and btVerify, or etPhone and etCode, to each other's views.
     */
    private LabelInputRowBinding(@NonNull LinearLayout rootView, @NonNull TextView headerOne,
            @NonNull TextView headerThree, @NonNull EditText input1, @NonNull EditText input2,
            @NonNull TextView status1) {
        this.rootView = rootView;
        this.btResend = headerOne;
        this.btVerify = headerThree;
        this.etPhone = input1;
        this.etCode = input2;
        this.tvTimeLeft = status1;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelInputRowBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.label_input_row, null, false);
        int id = R.id.headerOne;
        // headerOne becomes the btResend field.
        TextView headerOne = (TextView) ViewBindings.findChildViewById(root, R.id.headerOne);
        if (headerOne != null) {
            // btVerify is filled from R.id.txtLabel, and etPhone from R.id.edtInput.
            // LabelInputBinding uses the same R.id names. If the id is renamed in only one layout,
            // the constant still compiles through the other layout, so inflate fails at runtime.
            id = R.id.txtLabel;
            TextView headerThree = (TextView) ViewBindings.findChildViewById(root, R.id.txtLabel);
            if (headerThree != null) {
                id = R.id.edtInput;
                EditText input1 = (EditText) ViewBindings.findChildViewById(root, R.id.edtInput);
                if (input1 != null) {
                    id = R.id.input2;
                    // input2 becomes etCode, and status1 after it becomes tvTimeLeft.
                    EditText input2 = (EditText) ViewBindings.findChildViewById(root, R.id.input2);
                    if (input2 != null) {
                        id = R.id.status1;
                        TextView status1 = (TextView) ViewBindings.findChildViewById(root, R.id.status1);
                        if (status1 != null) {
                            return new LabelInputRowBinding((LinearLayout) root, headerOne, headerThree, input1, input2, status1);
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
