/*
 * Inflates R.layout.two_text_item against an optional RecyclerView parent without attaching it. It
 * looks up R.id.itemSubtitle and then R.id.itemTitle as TextViews and exposes them as description
 * and title, with the LinearLayout root. A missing id makes inflate throw NullPointerException
 * naming it.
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

public final class TwoTextItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView title;

    private TwoTextItemBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitleView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.description = subtitleView;
        this.title = titleView;
    }

    /**
     * Named getRootView, unlike the getRoot accessor of most bindings here, so callers must use
     * this name.
     */
    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static TwoTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable RecyclerView parent) {
        // parent only supplies layout params for the root, since attachToRoot is false; null is
        // accepted.
        View root = inflater.inflate(R.layout.two_text_item, parent, false);
        // description holds R.id.itemSubtitle and title holds R.id.itemTitle. Renaming either
        // id in the layout makes inflate throw.
        int id = R.id.itemSubtitle;
        TextView subtitleView = (TextView) ViewBindings.findChildViewById(root, R.id.itemSubtitle);
        if (subtitleView != null) {
            id = R.id.itemTitle;
            TextView titleView = (TextView) ViewBindings.findChildViewById(root, R.id.itemTitle);
            if (titleView != null) {
                return new TwoTextItemBinding((LinearLayout) root, subtitleView, titleView);
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
