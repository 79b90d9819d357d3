/*
 * Inflates R.layout.label_list with no parent and requires eight TextView ids in order: txtDDay,
 * txtDate, txtEnd, txtEndDate, txtEndTime, txtStart, txtStartDate and txtTotalTime. Only the last
 * is kept. The other seven are checked and discarded, so inflate fails if any of them is removed
 * from the layout, even though the binding exposes none of them. A missing id ends the chain and
 * is reported by name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.kakao.parking.staff.R;

public final class LabelListBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtPolicyLink;

    private LabelListBinding(@NonNull LinearLayout rootView, @NonNull TextView txtPolicyLink) {
        this.rootView = rootView;
        this.txtPolicyLink = txtPolicyLink;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LabelListBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.label_list, null, false);
        // Unlike the other bindings here, the root is cast to LinearLayout before any lookup, so a
        // root of another type throws ClassCastException before any id is checked.
        LinearLayout rootView = (LinearLayout) root;
        int id = R.id.txtDDay;
        // Each discarded result is still cast to TextView, so a view that has one of these ids but
        // another type throws ClassCastException.
        if (((TextView) ViewBindings.findChildViewById(root, R.id.txtDDay)) != null) {
            id = R.id.txtDate;
            if (((TextView) ViewBindings.findChildViewById(root, R.id.txtDate)) != null) {
                id = R.id.txtEnd;
                if (((TextView) ViewBindings.findChildViewById(root, R.id.txtEnd)) != null) {
                    id = R.id.txtEndDate;
                    if (((TextView) ViewBindings.findChildViewById(root, R.id.txtEndDate)) != null) {
                        id = R.id.txtEndTime;
                        if (((TextView) ViewBindings.findChildViewById(root, R.id.txtEndTime)) != null) {
                            id = R.id.txtStart;
                            if (((TextView) ViewBindings.findChildViewById(root, R.id.txtStart)) != null) {
                                id = R.id.txtStartDate;
                                if (((TextView) ViewBindings.findChildViewById(root, R.id.txtStartDate)) != null) {
                                    id = R.id.txtTotalTime;
                                    // The txtPolicyLink field is filled from R.id.txtTotalTime; no
                                    // R.id.txtLabel is used here.
                                    TextView txtTotalTime = (TextView) ViewBindings.findChildViewById(root, R.id.txtTotalTime);
                                    if (txtTotalTime != null) {
                                        return new LabelListBinding(rootView, txtTotalTime);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
