/*
 * Inflates R.layout.recycler_text with no parent, looks up R.id.recyclerList and then
 * R.id.txtNoInfo, and exposes them next to the LinearLayout root from getRoot. If either view is
 * absent, inflate throws NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.kakao.parking.staff.R;

/**
 * Views of R.layout.recycler_text: a list and the btConfirm button.
 */
public final class RecyclerTextBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btConfirm;

    private RecyclerTextBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull TextView btConfirm) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.btConfirm = btConfirm;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.recycler_text, null, false);
        int id = R.id.recyclerList;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerList);
        if (recyclerView != null) {
            // btConfirm is filled from R.id.txtNoInfo, not from an id that shares its name, so
            // change txtNoInfo in the layout to change that view.
            id = R.id.txtNoInfo;
            TextView txtNoInfo = (TextView) ViewBindings.findChildViewById(root, R.id.txtNoInfo);
            if (txtNoInfo != null) {
                // The root is cast to LinearLayout only after both views are found.
                return new RecyclerTextBinding((LinearLayout) root, recyclerView, txtNoInfo);
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
