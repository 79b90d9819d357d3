/*
 * Inflates R.layout.detail_panel with no parent and looks up its views one id at a time, so
 * callers get them as typed final fields. The constructor is private and only inflate calls it,
 * after every required lookup has returned a view; that is what keeps each @NonNull field filled.
 * The parameter names keep the layout ids while the fields use the screen's names, so the
 * constructor body is where an id is matched to a field. If any lookup fails, inflate throws
 * NullPointerException naming the first missing id instead of returning.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.kakao.parking.staff.R;

/**
 * Binding for R.layout.detail_panel. Only some checked ids become fields: divide, rowOne,
 * and textEleven must exist for inflate to succeed but are not kept. R.id.rowTwo is
 * never checked.
 */
public final class DetailPanelBinding {
    /**
     * Filled from the LinearLayout with R.id.rowEight. Every field below likewise takes a view
     * whose id differs from the field name, except titleText.
     */
    @NonNull
    public final LinearLayout llTicketState;

    /**
     * Filled from R.id.rowFive.
     */
    @NonNull
    public final LinearLayout llEstimatedArrivalTime;

    /**
     * Filled from R.id.rowFour.
     */
    @NonNull
    public final LinearLayout llEnterTime;

    /**
     * Filled from R.id.rowNine.
     */
    @NonNull
    public final LinearLayout llTotalParkingTime;

    /**
     * Filled from R.id.rowSeven.
     */
    @NonNull
    public final LinearLayout llPrice;

    /**
     * Filled from R.id.rowSix.
     */
    @NonNull
    public final LinearLayout llExitTime;

    /**
     * Filled from R.id.rowThree.
     */
    @NonNull
    public final LinearLayout llCurrentParkingTime;

    /**
     * The inflated layout root, cast to RelativeLayout in inflate and exposed only through
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Filled from R.id.textEight.
     */
    @NonNull
    public final TextView tvExitTime;

    /**
     * Filled from R.id.textFive.
     */
    @NonNull
    public final TextView tvCurrentParkingTime;

    /**
     * Filled from R.id.textFour.
     */
    @NonNull
    public final TextView tvRequestedAt;

    /**
     * Filled from R.id.textNine.
     */
    @NonNull
    public final TextView tvGuideInputTime;

    /**
     * Filled from R.id.textOne.
     */
    @NonNull
    public final TextView tvButton1;

    /**
     * Filled from R.id.textSeven.
     */
    @NonNull
    public final TextView tvEstimatedArrivalTime;

    /**
     * Filled from R.id.textSix.
     */
    @NonNull
    public final TextView tvEnterTime;

    /**
     * Filled from R.id.textTen.
     */
    @NonNull
    public final TextView tvGuideLprParkinglot;

    /**
     * Filled from R.id.textThree.
     */
    @NonNull
    public final TextView tvLicenseNumber;

    /**
     * Filled from R.id.textTwo.
     */
    @NonNull
    public final TextView tvButton2;

    /**
     * Filled from R.id.titleText. ThreeLabelItemBinding looks up the same id in its own layout, so
     * renaming it in only one layout still compiles through the other, and inflate then fails at
     * runtime.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Filled from R.id.textTwelve.
     */
    @NonNull
    public final TextView tvPickNumber;

    /**
     * Filled from R.id.textThirteen.
     */
    @NonNull
    public final TextView tvPrice;

    /**
     * Filled from R.id.textFifteen.
     */
    @NonNull
    public final TextView tvTotalParkingTime;

    /**
     * Not the same view as ThreeLabelItemBinding.tvQualDiscount, which comes from R.id.moneyView
     * in another layout.
     */
    @NonNull
    public final TextView tvQualDiscount;

    /**
     * Twenty-three positional views, many of one type. Swapping two LinearLayout or TextView
     * arguments still compiles and binds the wrong view, so callers must follow this exact order.
     */
    private DetailPanelBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout rowEight,
            @NonNull LinearLayout rowFive, @NonNull LinearLayout rowFour, @NonNull LinearLayout rowNine,
            @NonNull LinearLayout rowSeven, @NonNull LinearLayout rowSix, @NonNull LinearLayout rowThree,
            @NonNull TextView textEight, @NonNull TextView textFive, @NonNull TextView textFour,
            @NonNull TextView textNine, @NonNull TextView textOne, @NonNull TextView textSeven,
            @NonNull TextView textSix, @NonNull TextView textTen, @NonNull TextView textThree,
            @NonNull TextView textTwo, @NonNull TextView titleText, @NonNull TextView textTwelve,
            @NonNull TextView textFourteen,
            @NonNull TextView textThirteen, @NonNull TextView textFifteen) {
        // The parameter names keep the layout ids, so these lines are where each id is paired with
        // its field. The rows are paired out of numeric order; for example rowEight goes to
        // llTicketState and rowThree goes to llCurrentParkingTime.
        this.rootView = rootView;
        this.llTicketState = rowEight;
        this.llEstimatedArrivalTime = rowFive;
        this.llEnterTime = rowFour;
        this.llTotalParkingTime = rowNine;
        this.llPrice = rowSeven;
        this.llExitTime = rowSix;
        this.llCurrentParkingTime = rowThree;
        this.tvExitTime = textEight;
        this.tvCurrentParkingTime = textFive;
        this.tvRequestedAt = textFour;
        this.tvGuideInputTime = textNine;
        this.tvButton1 = textOne;
        this.tvEstimatedArrivalTime = textSeven;
        this.tvEnterTime = textSix;
        this.tvGuideLprParkinglot = textTen;
        this.tvLicenseNumber = textThree;
        this.tvButton2 = textTwo;
        this.titleText = titleText;
        this.tvPickNumber = textTwelve;
        this.tvPrice = textThirteen;
        this.tvTotalParkingTime = textFifteen;
        this.tvQualDiscount = textFourteen;
    }

    /**
     * Returns the same RelativeLayout that inflate created. inflate does not attach it, so it has
     * no parent until the caller adds it somewhere.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which returns null when no view under root
     * has the id. Each lookup sits inside the null check of the one before it, so the first
     * missing id ends the chain and control drops to the throw at the bottom.
     */
    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflater returns the layout root itself,
        // detached, and builds no LayoutParams from the root's layout attributes.
        View root = inflater.inflate(R.layout.detail_panel, null, false);
        // id is reassigned before every lookup, so when the chain stops it holds the id that
        // failed. For example, if divide, rowEight and rowFive exist but rowFour does not, id is
        // R.id.rowFour at the throw.
        int id = R.id.divide;
        // The cast also applies to a non-null result. A divide view of some other type therefore
        // throws ClassCastException here instead of failing the null check, and the same holds for
        // every lookup below.
        if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.divide)) != null) {
            id = R.id.rowEight;
            LinearLayout rowEight = (LinearLayout) ViewBindings.findChildViewById(root, R.id.rowEight);
            if (rowEight != null) {
                id = R.id.rowFive;
                LinearLayout rowFive = (LinearLayout) ViewBindings.findChildViewById(root, R.id.rowFive);
                if (rowFive != null) {
                    id = R.id.rowFour;
                    LinearLayout rowFour = (LinearLayout) ViewBindings.findChildViewById(root, R.id.rowFour);
                    if (rowFour != null) {
                        id = R.id.rowNine;
                        LinearLayout rowNine = (LinearLayout) ViewBindings.findChildViewById(root, R.id.rowNine);
                        if (rowNine != null) {
                            id = R.id.rowOne;
                            if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.rowOne)) != null) {
                                id = R.id.rowSeven;
                                LinearLayout rowSeven = (LinearLayout) ViewBindings.findChildViewById(root, R.id.rowSeven);
                                if (rowSeven != null) {
                                    id = R.id.rowSix;
                                    LinearLayout rowSix = (LinearLayout) ViewBindings.findChildViewById(root, R.id.rowSix);
                                    if (rowSix != null) {
                                        id = R.id.rowThree;
                                        LinearLayout rowThree = (LinearLayout) ViewBindings.findChildViewById(root, R.id.rowThree);
                                        if (rowThree != null) {
                                            // The root is cast only after the nine LinearLayout
                                            // lookups above succeed. A root that is not a
                                            // RelativeLayout throws ClassCastException here,
                                            // before any TextView is looked up.
                                            RelativeLayout rootView = (RelativeLayout) root;
                                            id = R.id.textEight;
                                            TextView textEight = (TextView) ViewBindings.findChildViewById(root, R.id.textEight);
                                            if (textEight != null) {
                                                id = R.id.textFive;
                                                TextView textFive = (TextView) ViewBindings.findChildViewById(root, R.id.textFive);
                                                if (textFive != null) {
                                                    id = R.id.textFour;
                                                    TextView textFour = (TextView) ViewBindings.findChildViewById(root, R.id.textFour);
                                                    if (textFour != null) {
                                                        id = R.id.textNine;
                                                        TextView textNine = (TextView) ViewBindings.findChildViewById(root, R.id.textNine);
                                                        if (textNine != null) {
                                                            id = R.id.textOne;
                                                            TextView textOne = (TextView) ViewBindings.findChildViewById(root, R.id.textOne);
                                                            if (textOne != null) {
                                                                id = R.id.textSeven;
                                                                TextView textSeven = (TextView) ViewBindings.findChildViewById(root, R.id.textSeven);
                                                                if (textSeven != null) {
                                                                    id = R.id.textSix;
                                                                    TextView textSix = (TextView) ViewBindings.findChildViewById(root, R.id.textSix);
                                                                    if (textSix != null) {
                                                                        id = R.id.textTen;
                                                                        TextView textTen = (TextView) ViewBindings.findChildViewById(root, R.id.textTen);
                                                                        if (textTen != null) {
                                                                            id = R.id.textThree;
                                                                            TextView textThree = (TextView) ViewBindings.findChildViewById(root, R.id.textThree);
                                                                            if (textThree != null) {
                                                                                id = R.id.textTwo;
                                                                                TextView textTwo = (TextView) ViewBindings.findChildViewById(root, R.id.textTwo);
                                                                                if (textTwo != null) {
                                                                                    id = R.id.textEleven;
                                                                                    if (((TextView) ViewBindings.findChildViewById(root, R.id.textEleven)) != null) {
                                                                                        id = R.id.titleText;
                                                                                        TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.titleText);
                                                                                        if (titleText != null) {
                                                                                            id = R.id.textTwelve;
                                                                                            TextView textTwelve = (TextView) ViewBindings.findChildViewById(root, R.id.textTwelve);
                                                                                            if (textTwelve != null) {
                                                                                                id = R.id.textThirteen;
                                                                                                TextView textThirteen = (TextView) ViewBindings.findChildViewById(root, R.id.textThirteen);
                                                                                                if (textThirteen != null) {
                                                                                                    // textFourteen becomes the tvQualDiscount field.
                                                                                                    id = R.id.textFourteen;
                                                                                                    TextView textFourteen = (TextView) ViewBindings.findChildViewById(root, R.id.textFourteen);
                                                                                                    if (textFourteen != null) {
                                                                                                        id = R.id.textFifteen;
                                                                                                        TextView textFifteen = (TextView) ViewBindings.findChildViewById(root, R.id.textFifteen);
                                                                                                        if (textFifteen != null) {
                                                                                                            // The arguments follow the constructor's parameter
                                                                                                            // list, not the lookup order, which is why
                                                                                                            // textFourteen comes before textThirteen. Reordering
                                                                                                            // those two would swap tvPrice and tvQualDiscount
                                                                                                            // with no compile error.
                                                                                                            return new DetailPanelBinding(rootView, rowEight, rowFive, rowFour, rowNine, rowSeven, rowSix, rowThree, textEight, textFive, textFour, textNine, textOne, textSeven, textSix, textTen, textThree, textTwo, titleText, textTwelve, textFourteen, textThirteen, textFifteen);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns id into a name of the
        // form package:id/entry, so a missing rowFour gives a message ending in id/rowFour.
        String resourceName = root.getResources().getResourceName(id);
        // Because inflate throws here, it never hands back a binding with an unset field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
