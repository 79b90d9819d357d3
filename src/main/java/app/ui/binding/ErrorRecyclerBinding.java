/*
 * Inflates R.layout.error_recycler with no parent and requires R.id.errorLayout as an ErrorLayout
 * and R.id.recyclerView as a RecyclerView, checked in that order. It exposes them as elError and
 * recyclerView, with the RelativeLayout root through getRoot. If either is missing, inflate throws
 * NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.kakao.parking.staff.R;
import com.kakao.parking.staff.ui.custom.ErrorLayout;

public final class ErrorRecyclerBinding {
    @NonNull
    public final ErrorLayout elError;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final RelativeLayout rootView;

    private ErrorRecyclerBinding(@NonNull RelativeLayout rootView, @NonNull ErrorLayout errorLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.elError = errorLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.error_recycler, null, false);
        int id = R.id.errorLayout;
        ErrorLayout errorLayout = (ErrorLayout) ViewBindings.findChildViewById(root, R.id.errorLayout);
        if (errorLayout != null) {
            // The root cast happens after errorLayout is found but before recyclerView is looked
            // up, so a root of another type throws ClassCastException at this point rather than
            // the missing-view error.
            RelativeLayout rootView = (RelativeLayout) root;
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerView);
            if (recyclerView != null) {
                return new ErrorRecyclerBinding(rootView, errorLayout, recyclerView);
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
