/*
 * Inflates R.layout.frame_container with no parent and checks that R.id.title (an ImageView) and
 * R.id.toolbar (a RelativeLayout) exist, but keeps neither. The binding holds only the FrameLayout
 * root returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.kakao.parking.staff.R;

public final class FrameContainerBinding {
    @NonNull
    private final FrameLayout rootView;

    private FrameContainerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.frame_container, null, false);
        int id = R.id.title;
        // Both lookups only gate construction. If either returns null, id names it in the
        // NullPointerException below; for example, the message names id/toolbar when title exists
        // but toolbar does not.
        if (((ImageView) ViewBindings.findChildViewById(root, R.id.title)) != null) {
            id = R.id.toolbar;
            if (((RelativeLayout) ViewBindings.findChildViewById(root, R.id.toolbar)) != null) {
                return new FrameContainerBinding((FrameLayout) root);
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
