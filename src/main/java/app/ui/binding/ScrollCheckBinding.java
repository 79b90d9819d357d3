package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.kakao.parking.staff.R;

/**
 * Views of R.layout.scroll_check. Fields are named rowN, but the layout ids are itemN. iconOne and
 * itemSeven are required but not kept, so there is no rowSeven field.
 */
public final class ScrollCheckBinding {
    @NonNull
    public final CheckBox chkSoundOff;

    @NonNull
    public final RelativeLayout rowFive;

    @NonNull
    public final RelativeLayout rowFour;

    @NonNull
    public final RelativeLayout rowOne;

    @NonNull
    public final RelativeLayout rowSix;

    @NonNull
    public final RelativeLayout rowThree;

    @NonNull
    public final RelativeLayout rowTwo;

    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView txtBang;

    @NonNull
    public final TextView txtTitle;

    /**
     * The RelativeLayout parameters run five, four, one, six, three, two. All share one type, so a
     * swapped argument still compiles.
     */
    private ScrollCheckBinding(@NonNull ScrollView rootView, @NonNull CheckBox chkSoundOff,
            @NonNull RelativeLayout rowFive, @NonNull RelativeLayout rowFour,
            @NonNull RelativeLayout rowOne, @NonNull RelativeLayout rowSix,
            @NonNull RelativeLayout rowThree, @NonNull RelativeLayout rowTwo, @NonNull TextView txtBang,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.chkSoundOff = chkSoundOff;
        this.rowFive = rowFive;
        this.rowFour = rowFour;
        this.rowOne = rowOne;
        this.rowSix = rowSix;
        this.rowThree = rowThree;
        this.rowTwo = rowTwo;
        this.txtBang = txtBang;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is returned unattached and without container layout params.
        View root = inflater.inflate(R.layout.scroll_check, null, false);
        int id = R.id.chkSoundOff;
        CheckBox chkSoundOff = (CheckBox) ViewBindings.findChildViewById(root, R.id.chkSoundOff);
        if (chkSoundOff != null) {
            // iconOne is only compared with null; its result is dropped.
            id = R.id.iconOne;
            if (((ImageView) ViewBindings.findChildViewById(root, R.id.iconOne)) != null) {
                // rowFive holds R.id.itemFive. Each rowN below maps to R.id.itemN the same way.
                id = R.id.itemFive;
                RelativeLayout rowFive = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.itemFive);
                if (rowFive != null) {
                    id = R.id.itemFour;
                    RelativeLayout rowFour = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.itemFour);
                    if (rowFour != null) {
                        id = R.id.itemOne;
                        RelativeLayout rowOne = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.itemOne);
                        if (rowOne != null) {
                            id = R.id.itemSeven;
                            // itemSeven must exist, but its result is dropped.
                            if (((RelativeLayout) ViewBindings.findChildViewById(root, R.id.itemSeven)) != null) {
                                id = R.id.itemSix;
                                RelativeLayout rowSix = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.itemSix);
                                if (rowSix != null) {
                                    id = R.id.itemThree;
                                    RelativeLayout rowThree = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.itemThree);
                                    if (rowThree != null) {
                                        id = R.id.itemTwo;
                                        RelativeLayout rowTwo = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.itemTwo);
                                        if (rowTwo != null) {
                                            id = R.id.txtBang;
                                            TextView txtBang = (TextView) ViewBindings.findChildViewById(root, R.id.txtBang);
                                            if (txtBang != null) {
                                                id = R.id.txtTitle;
                                                TextView txtTitle = (TextView) ViewBindings.findChildViewById(root, R.id.txtTitle);
                                                if (txtTitle != null) {
                                                    // The root is cast to ScrollView only here, after
                                                    // all eleven ids were checked. The arguments follow
                                                    // the constructor order, which puts rowFive before
                                                    // rowOne.
                                                    return new ScrollCheckBinding((ScrollView) root, chkSoundOff, rowFive, rowFour, rowOne, rowSix, rowThree, rowTwo, txtBang, txtTitle);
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
        // The message names whichever id was set last before the null result.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
