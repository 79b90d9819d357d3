/*
 * Inflates R.layout.three_label_item against an optional RecyclerView parent without attaching it,
 * then requires five ids in order: moneyView, subtitleText, titleText, view and viewDivide. Four
 * of the found views become fields, while R.id.view is only checked for presence. The
 * ConstraintLayout root is returned by getRoot, and a missing id makes inflate throw
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.kakao.parking.staff.R;

/**
 * Views of R.layout.three_label_item, inflated as RecyclerView rows. Some field names differ from
 * the layout ids: tvInfoContent is R.id.subtitleText, titleView is R.id.titleText, divideView is
 * R.id.viewDivide.
 */
public final class ThreeLabelItemBinding {
    @NonNull
    public final View divideView;

    /**
     * Filled from R.id.moneyView.
     */
    @NonNull
    public final TextView tvQualDiscount;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvInfoContent;

    @NonNull
    public final TextView titleView;

    private ThreeLabelItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divideView,
            @NonNull TextView moneyView, @NonNull TextView subtitleView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.divideView = divideView;
        this.tvQualDiscount = moneyView;
        this.tvInfoContent = subtitleView;
        this.titleView = titleView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreeLabelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable RecyclerView parent) {
        // With the RecyclerView as parent and attachToRoot false, the inflater builds layout
        // params for the root from that parent without adding the root to it. With a null parent,
        // the root's layout attributes are not applied.
        View root = inflater.inflate(R.layout.three_label_item, parent, false);
        int id = R.id.moneyView;
        TextView moneyView = (TextView) ViewBindings.findChildViewById(root, R.id.moneyView);
        if (moneyView != null) {
            id = R.id.subtitleText;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(root, R.id.subtitleText);
            if (subtitleView != null) {
                id = R.id.titleText;
                TextView titleView = (TextView) ViewBindings.findChildViewById(root, R.id.titleText);
                if (titleView != null) {
                    id = R.id.view;
                    // Looked up as a plain View with no cast, so a view of any type with this id
                    // passes the check.
                    if (ViewBindings.findChildViewById(root, R.id.view) != null) {
                        id = R.id.viewDivide;
                        View viewDivide = ViewBindings.findChildViewById(root, R.id.viewDivide);
                        if (viewDivide != null) {
                            // The root is cast to ConstraintLayout only after all five lookups
                            // succeed.
                            return new ThreeLabelItemBinding((ConstraintLayout) root, viewDivide, moneyView, subtitleView, titleView);
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
