// Stand-in for Material Components' com.google.android.material.color.MaterialColors (not a dependency of
// this build): the theme colour lookup and the colour blend that material/MaterialCheckBox uses.
package com.google.android.material.color;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

public final class MaterialColors {

    private MaterialColors() {
    }

    /** The colour that the view's theme gives the attribute; throws if the theme lacks it. */
    public static int getColor(View view, int colorAttributeResId) {
        Context context = view.getContext();
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(colorAttributeResId, value, true)) {
            throw new IllegalArgumentException(view.getClass().getCanonicalName()
                    + " requires a value for the attribute 0x" + Integer.toHexString(colorAttributeResId)
                    + " to be set in the theme");
        }
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    /** The overlay colour, its alpha scaled by overlayAlpha, drawn over the background colour. */
    public static int layer(int backgroundColor, int overlayColor, float overlayAlpha) {
        int alpha = Math.round(Color.alpha(overlayColor) * overlayAlpha);
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, alpha), backgroundColor);
    }
}
