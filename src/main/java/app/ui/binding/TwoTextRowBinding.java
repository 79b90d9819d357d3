/*
 * Inflates R.layout.two_text_row against an optional RecyclerView parent without attaching it. It
 * binds R.id.subtitleView to statusView and R.id.titleView to titleView, with the LinearLayout
 * root through getRootView. inflate checks subtitleView first and throws NullPointerException
 * naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.kakao.parking.staff.R;

public final class TwoTextRowBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final TextView titleView;

    /**
     * The first TextView parameter becomes statusView and the second becomes titleView. Both share
     * a type, so swapping them compiles but binds each field to the other view.
     */
    private TwoTextRowBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitleView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.statusView = subtitleView;
        this.titleView = titleView;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static TwoTextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable RecyclerView parent) {
        View root = inflater.inflate(R.layout.two_text_row, parent, false);
        int id = R.id.subtitleView;
        TextView subtitleView = (TextView) ViewBindings.findChildViewById(root, R.id.subtitleView);
        if (subtitleView != null) {
            id = R.id.titleView;
            TextView titleView = (TextView) ViewBindings.findChildViewById(root, R.id.titleView);
            if (titleView != null) {
                return new TwoTextRowBinding((LinearLayout) root, subtitleView, titleView);
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
