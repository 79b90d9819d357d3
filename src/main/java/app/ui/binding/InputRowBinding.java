/*
 * Binds an already inflated owner-login row: an id field, a password field, an image and two text
 * buttons. bind() checks the five children in order and returns a binding only when every one is
 * present. On the first null it throws a NullPointerException naming that child's resource.
 * Nothing is inflated, so the binding wraps exactly the view the caller passed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.kakao.parking.staff.R;

public final class InputRowBinding {
    public final EditText etOwnerId;
    public final ImageView ivCheckOwner;
    public final TextView btCustomerService;
    public final TextView btOwnerLogin;
    private final LinearLayout rootView;
    public final EditText etOwnerPassword;

    /**
     * The constructor takes the root first and then the children in lookup order, and the call in
     * bind() must follow that order.
     */
    private InputRowBinding(LinearLayout rootView, TextView btCustomerService, TextView btOwnerLogin, EditText etOwnerId, EditText etOwnerPassword, ImageView ivCheckOwner) {
        this.rootView = rootView;
        this.btCustomerService = btCustomerService;
        this.btOwnerLogin = btOwnerLogin;
        this.etOwnerId = etOwnerId;
        this.etOwnerPassword = etOwnerPassword;
        this.ivCheckOwner = ivCheckOwner;
    }

    /**
     * Binds an existing view and does not inflate. The view must be a LinearLayout, or the cast
     * throws. All five children are required, and `id` holds the id being checked.
     */
    public static InputRowBinding bind(View view) {
        int id;
        TextView btCustomerService = (TextView) ViewBindings.findChildViewById(view, R.id.bt_customer_service);
        if (btCustomerService != null) {
            // `id` is set before each lookup, so a failure here is reported as bt_owner_login. For
            // example, a row lacking both et_owner_id and iv_check_owner reports et_owner_id.
            id = R.id.bt_owner_login;
            TextView btOwnerLogin = (TextView) ViewBindings.findChildViewById(view, R.id.bt_owner_login);
            if (btOwnerLogin != null) {
                id = R.id.et_owner_id;
                EditText etOwnerId = (EditText) ViewBindings.findChildViewById(view, R.id.et_owner_id);
                if (etOwnerId != null) {
                    id = R.id.et_owner_password;
                    EditText etOwnerPassword = (EditText) ViewBindings.findChildViewById(view, R.id.et_owner_password);
                    if (etOwnerPassword != null) {
                        id = R.id.iv_check_owner;
                        ImageView ivCheckOwner = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_check_owner);
                        if (ivCheckOwner != null) {
                            return new InputRowBinding((LinearLayout) view, btCustomerService, btOwnerLogin, etOwnerId, etOwnerPassword, ivCheckOwner);
                        }
                    }
                }
            }
        } else {
            // Covers a failure of the first lookup, where the success path never assigned `id`.
            id = R.id.bt_customer_service;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
