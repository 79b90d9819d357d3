// Stand-in for Material Components' com.google.android.material.theme.overlay.MaterialThemeOverlay (not a
// dependency of this build): the wrap that material/MaterialCheckBox makes. The library wraps the context
// in the theme overlay named by its materialThemeOverlay attribute; this app's resources declare no such
// attribute, so there is no overlay and the context comes back as it is.
package com.google.android.material.theme.overlay;

import android.content.Context;
import android.util.AttributeSet;

public final class MaterialThemeOverlay {

    private MaterialThemeOverlay() {
    }

    public static Context wrap(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        return context;
    }
}
