/*
 * Inflates R.layout.scroll_check with no parent and walks eleven required ids in a fixed order,
 * from chkSoundOff through txtTitle, with each lookup nested inside the previous null check. Nine
 * of the found views become fields, and the ScrollView root is returned by getRoot. The first
 * missing id is kept in id and reported by name in a NullPointerException, so when several ids are
 * absent the check order decides which one the message names.
 */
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
 * Views of R.layout.scroll_check. Fields name each action, but the layout ids are itemN. iconOne and
 * itemSeven are required but not kept, so neither one has a field.
 */
public final class ScrollCheckBinding {
    /**
     * Comes from R.id.chkSoundOff, the only field here whose name matches its id.
     */
    @NonNull
    public final CheckBox chkSoundOff;

    @NonNull
    public final RelativeLayout rowPrivacyPolicy;

    /**
     * Filled from R.id.itemFour.
     */
    @NonNull
    public final RelativeLayout rowOpenSourceLicense;

    /**
     * Filled from R.id.itemOne.
     */
    @NonNull
    public final RelativeLayout rowBeaconCheck;

    /**
     * Filled from R.id.itemSix.
     */
    @NonNull
    public final RelativeLayout rowChangePassword;

    /**
     * Filled from R.id.itemThree.
     */
    @NonNull
    public final RelativeLayout rowLogout;

    /**
     * Filled from R.id.itemTwo.
     */
    @NonNull
    public final RelativeLayout rowCustomerCenter;

    @NonNull
    private final ScrollView rootView;

    /**
     * Filled from R.id.txtBang.
     */
    @NonNull
    public final TextView txtUpdate;

    /**
     * Filled from R.id.txtTitle.
     */
    @NonNull
    public final TextView txtVersion;

    /**
     * Takes the nine views positionally, with six RelativeLayout parameters in a row. Swapping two
     * of them still compiles but binds a row to the wrong field.
     */
    private ScrollCheckBinding(@NonNull ScrollView rootView, @NonNull CheckBox chkSoundOff,
            @NonNull RelativeLayout rowPrivacyPolicy, @NonNull RelativeLayout rowOpenSourceLicense,
            @NonNull RelativeLayout rowBeaconCheck, @NonNull RelativeLayout rowChangePassword,
            @NonNull RelativeLayout rowLogout, @NonNull RelativeLayout rowCustomerCenter, @NonNull TextView txtUpdate,
            @NonNull TextView txtVersion) {
        this.rootView = rootView;
        this.chkSoundOff = chkSoundOff;
        this.rowPrivacyPolicy = rowPrivacyPolicy;
        this.rowOpenSourceLicense = rowOpenSourceLicense;
        this.rowBeaconCheck = rowBeaconCheck;
        this.rowChangePassword = rowChangePassword;
        this.rowLogout = rowLogout;
        this.rowCustomerCenter = rowCustomerCenter;
        this.txtUpdate = txtUpdate;
        this.txtVersion = txtVersion;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollCheckBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.scroll_check, null, false);
        // id is reassigned before each lookup. For example, if chkSoundOff and iconOne exist but
        // itemFive does not, the throw at the end names id/itemFive.
        int id = R.id.chkSoundOff;
        CheckBox chkSoundOff = (CheckBox) ViewBindings.findChildViewById(root, R.id.chkSoundOff);
        if (chkSoundOff != null) {
            id = R.id.iconOne;
            if (((ImageView) ViewBindings.findChildViewById(root, R.id.iconOne)) != null) {
                // rowPrivacyPolicy holds R.id.itemFive. Each row below maps to R.id.itemN the same way.
                id = R.id.itemFive;
                RelativeLayout rowPrivacyPolicy = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.itemFive);
                if (rowPrivacyPolicy != null) {
                    id = R.id.itemFour;
                    RelativeLayout rowOpenSourceLicense = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.itemFour);
                    if (rowOpenSourceLicense != null) {
                        id = R.id.itemOne;
                        RelativeLayout rowBeaconCheck = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.itemOne);
                        if (rowBeaconCheck != null) {
                            // itemSeven is checked between itemOne and itemSix. If it is missing,
                            // the message names id/itemSeven even though no field uses that view.
                            id = R.id.itemSeven;
                            if (((RelativeLayout) ViewBindings.findChildViewById(root, R.id.itemSeven)) != null) {
                                id = R.id.itemSix;
                                RelativeLayout rowChangePassword = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.itemSix);
                                if (rowChangePassword != null) {
                                    id = R.id.itemThree;
                                    RelativeLayout rowLogout = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.itemThree);
                                    if (rowLogout != null) {
                                        id = R.id.itemTwo;
                                        RelativeLayout rowCustomerCenter = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.itemTwo);
                                        if (rowCustomerCenter != null) {
                                            id = R.id.txtBang;
                                            TextView txtUpdate = (TextView) ViewBindings.findChildViewById(root, R.id.txtBang);
                                            if (txtUpdate != null) {
                                                id = R.id.txtTitle;
                                                TextView txtVersion = (TextView) ViewBindings.findChildViewById(root, R.id.txtTitle);
                                                if (txtVersion != null) {
                                                    // The root is cast to ScrollView only here, after
                                                    // all eleven ids were checked. The arguments follow
                                                    // the constructor order, which puts rowPrivacyPolicy before
                                                    // rowBeaconCheck.
                                                    return new ScrollCheckBinding((ScrollView) root, chkSoundOff, rowPrivacyPolicy, rowOpenSourceLicense, rowBeaconCheck, rowChangePassword, rowLogout, rowCustomerCenter, txtUpdate, txtVersion);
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
        // getResourceName converts the int id into its resource name so the message is readable;
        // for example, a missing itemTwo gives a message ending in id/itemTwo.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
