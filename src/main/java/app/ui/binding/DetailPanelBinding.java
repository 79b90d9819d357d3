package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kakao.parking.staff.R;

/**
 * Binding for R.layout.detail_panel. Only some checked ids become fields: divide, rowOne,
 * textEleven and textFourteen must exist for inflate to succeed but are not kept. R.id.rowTwo is
 * never checked.
 */
public final class DetailPanelBinding {
    @NonNull
    public final LinearLayout rowEight;

    @NonNull
    public final LinearLayout rowFive;

    @NonNull
    public final LinearLayout rowFour;

    @NonNull
    public final LinearLayout rowNine;

    @NonNull
    public final LinearLayout rowSeven;

    @NonNull
    public final LinearLayout rowSix;

    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textTen;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView textTwelve;

    @NonNull
    public final TextView textThirteen;

    @NonNull
    public final TextView textFifteen;

    /**
     * Twenty-two positional views, many of one type. Swapping two LinearLayout or TextView
     * arguments still compiles and binds the wrong view, so callers must follow this exact order.
     */
    private DetailPanelBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout rowEight,
            @NonNull LinearLayout rowFive, @NonNull LinearLayout rowFour, @NonNull LinearLayout rowNine,
            @NonNull LinearLayout rowSeven, @NonNull LinearLayout rowSix, @NonNull LinearLayout rowThree,
            @NonNull TextView textEight, @NonNull TextView textFive, @NonNull TextView textFour,
            @NonNull TextView textNine, @NonNull TextView textOne, @NonNull TextView textSeven,
            @NonNull TextView textSix, @NonNull TextView textTen, @NonNull TextView textThree,
            @NonNull TextView textTwo, @NonNull TextView titleText, @NonNull TextView textTwelve,
            @NonNull TextView textThirteen, @NonNull TextView textFifteen) {
        this.rootView = rootView;
        this.rowEight = rowEight;
        this.rowFive = rowFive;
        this.rowFour = rowFour;
        this.rowNine = rowNine;
        this.rowSeven = rowSeven;
        this.rowSix = rowSix;
        this.rowThree = rowThree;
        this.textEight = textEight;
        this.textFive = textFive;
        this.textFour = textFour;
        this.textNine = textNine;
        this.textOne = textOne;
        this.textSeven = textSeven;
        this.textSix = textSix;
        this.textTen = textTen;
        this.textThree = textThree;
        this.textTwo = textTwo;
        this.titleText = titleText;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFifteen = textFifteen;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root is unattached and has no container layout params
        // until a caller adds it.
        View root = inflater.inflate(R.layout.detail_panel, null, false);
        // Each check is nested in the one before. When several views are missing, only the first
        // in this order is reported, and the views after it are not checked at all.
        int id = R.id.divide;
        // divide is only compared with null; its result is not stored.
        if (((LinearLayout) C2.d.a(root, R.id.divide)) != null) {
            id = R.id.rowEight;
            LinearLayout rowEight = (LinearLayout) C2.d.a(root, R.id.rowEight);
            if (rowEight != null) {
                id = R.id.rowFive;
                LinearLayout rowFive = (LinearLayout) C2.d.a(root, R.id.rowFive);
                if (rowFive != null) {
                    id = R.id.rowFour;
                    LinearLayout rowFour = (LinearLayout) C2.d.a(root, R.id.rowFour);
                    if (rowFour != null) {
                        id = R.id.rowNine;
                        LinearLayout rowNine = (LinearLayout) C2.d.a(root, R.id.rowNine);
                        if (rowNine != null) {
                            // rowOne is required but not kept, so there is no rowOne field.
                            id = R.id.rowOne;
                            if (((LinearLayout) C2.d.a(root, R.id.rowOne)) != null) {
                                id = R.id.rowSeven;
                                LinearLayout rowSeven = (LinearLayout) C2.d.a(root, R.id.rowSeven);
                                if (rowSeven != null) {
                                    id = R.id.rowSix;
                                    LinearLayout rowSix = (LinearLayout) C2.d.a(root, R.id.rowSix);
                                    if (rowSix != null) {
                                        id = R.id.rowThree;
                                        LinearLayout rowThree = (LinearLayout) C2.d.a(root, R.id.rowThree);
                                        if (rowThree != null) {
                                            // This cast sits between the row and text checks. It
                                            // throws ClassCastException for a root that is not a
                                            // RelativeLayout, but only after all eight rows were
                                            // found.
                                            RelativeLayout rootView = (RelativeLayout) root;
                                            id = R.id.textEight;
                                            TextView textEight = (TextView) C2.d.a(root, R.id.textEight);
                                            if (textEight != null) {
                                                id = R.id.textFive;
                                                TextView textFive = (TextView) C2.d.a(root, R.id.textFive);
                                                if (textFive != null) {
                                                    id = R.id.textFour;
                                                    TextView textFour = (TextView) C2.d.a(root, R.id.textFour);
                                                    if (textFour != null) {
                                                        id = R.id.textNine;
                                                        TextView textNine = (TextView) C2.d.a(root, R.id.textNine);
                                                        if (textNine != null) {
                                                            id = R.id.textOne;
                                                            TextView textOne = (TextView) C2.d.a(root, R.id.textOne);
                                                            if (textOne != null) {
                                                                id = R.id.textSeven;
                                                                TextView textSeven = (TextView) C2.d.a(root, R.id.textSeven);
                                                                if (textSeven != null) {
                                                                    id = R.id.textSix;
                                                                    TextView textSix = (TextView) C2.d.a(root, R.id.textSix);
                                                                    if (textSix != null) {
                                                                        id = R.id.textTen;
                                                                        TextView textTen = (TextView) C2.d.a(root, R.id.textTen);
                                                                        if (textTen != null) {
                                                                            id = R.id.textThree;
                                                                            TextView textThree = (TextView) C2.d.a(root, R.id.textThree);
                                                                            if (textThree != null) {
                                                                                id = R.id.textTwo;
                                                                                TextView textTwo = (TextView) C2.d.a(root, R.id.textTwo);
                                                                                if (textTwo != null) {
                                                                                    // textEleven must exist, but its result is dropped.
                                                                                    id = R.id.textEleven;
                                                                                    if (((TextView) C2.d.a(root, R.id.textEleven)) != null) {
                                                                                        // titleText is checked before textTwelve and
                                                                                        // textThirteen, although the constructor takes it
                                                                                        // right after textTwo.
                                                                                        id = R.id.titleText;
                                                                                        TextView titleText = (TextView) C2.d.a(root, R.id.titleText);
                                                                                        if (titleText != null) {
                                                                                            id = R.id.textTwelve;
                                                                                            TextView textTwelve = (TextView) C2.d.a(root, R.id.textTwelve);
                                                                                            if (textTwelve != null) {
                                                                                                id = R.id.textThirteen;
                                                                                                TextView textThirteen = (TextView) C2.d.a(root, R.id.textThirteen);
                                                                                                if (textThirteen != null) {
                                                                                                    // textFourteen must exist, but its result is
                                                                                                    // dropped, so there is no textFourteen field.
                                                                                                    id = R.id.textFourteen;
                                                                                                    if (((TextView) C2.d.a(root, R.id.textFourteen)) != null) {
                                                                                                        id = R.id.textFifteen;
                                                                                                        TextView textFifteen = (TextView) C2.d.a(root, R.id.textFifteen);
                                                                                                        if (textFifteen != null) {
                                                                                                            // Arguments follow the constructor order, not the
                                                                                                            // check order: the seven rows first, then the texts
                                                                                                            // in the constructor's sequence.
                                                                                                            return new DetailPanelBinding(rootView, rowEight, rowFive, rowFour, rowNine, rowSeven, rowSix, rowThree, textEight, textFive, textFour, textNine, textOne, textSeven, textSix, textTen, textThree, textTwo, titleText, textTwelve, textThirteen, textFifteen);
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
        // id still holds the value set just before the null result. getResourceName expands it to
        // package:type/name for the message.
        String resourceName = root.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, after inflation itself has already
        // succeeded.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
