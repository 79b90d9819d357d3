package material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.G_2;
import androidx.core.widget.c_2;

import overlay.ThemeOverlay;

import res.Styleables;

import resources.ResourceColors;

import theme.ThemeAttributes;

import util.Colors;

public final class MaterialCheckBox extends G_2 {
    // Enabled/disabled combined with checked/unchecked, matching the tint colors built below.
    private static final int[][] STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    private ColorStateList tintList;
    private boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        // The context is wrapped with the theme overlay before super runs, so the attributes read
        // below resolve against the overlay.
        super(ThemeOverlay.wrap(context, attributeSet, 2130903890, 2131887067), attributeSet);
        Context context2 = getContext();
        TypedArray attributes = ThemeAttributes.obtainStyledAttributes(context2, attributeSet, Styleables.materialCheckBox, 2130903890, 2131887067);
        // An explicit tint in the attributes is applied right away, and it then blocks the theme
        // colors in onAttachedToWindow.
        if (attributes.hasValue(0)) {
            c_2.d(this, ResourceColors.getColorStateList(context2, attributes, 0));
        }
        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        attributes.recycle();
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors are applied only when the flag is set and no tint is present yet. Any tint
        // already set always wins.
        if (!this.useMaterialThemeColors || c_2.b(this) != null) {
            return;
        }
        this.useMaterialThemeColors = true;
        // The list is built once and reused on later attaches.
        if (this.tintList == null) {
            int checkedColor = Colors.getColor(this, 2130903269);
            int uncheckedColor = Colors.getColor(this, 2130903284);
            int baseColor = Colors.getColor(this, 2130903300);
            int[][] iArr = STATES;
            int[] iArr2 = new int[4];
            // Entries must line up with STATES. Enabled and checked is full strength, enabled and
            // unchecked is 54%, and both disabled states are 38%.
            iArr2[0] = Colors.layer(1.0f, baseColor, checkedColor);
            iArr2[1] = Colors.layer(0.54f, baseColor, uncheckedColor);
            iArr2[2] = Colors.layer(0.38f, baseColor, uncheckedColor);
            iArr2[3] = Colors.layer(0.38f, baseColor, uncheckedColor);
            this.tintList = new ColorStateList(iArr, iArr2);
        }
        c_2.d(this, this.tintList);
    }
}
