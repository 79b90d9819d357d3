/*
 * A checkbox that can tint its box with colors from the current Material theme. The constructor
 * wraps the context in a theme overlay, applies any tint given in XML and records whether theme
 * colors were requested. On attach, when they were requested and no tint is set, a four-state tint
 * list is built once, cached and applied.
 */
package material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.kakao.parking.staff.R;

import com.google.android.material.color.MaterialColors;

public final class MaterialCheckBox extends AppCompatCheckBox {
    // Enabled/disabled combined with checked/unchecked, matching the tint colors built below.
    private static final int[][] STATES = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    private ColorStateList tintList;
    private boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attributeSet) {
        super(MaterialThemeOverlay.wrap(context, attributeSet, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox), attributeSet);
        Context themedContext = getContext();
        // Read from getContext() rather than the raw argument, so values resolve against the
        // overlay theme installed by super().
        TypedArray attributes = themedContext.obtainStyledAttributes(attributeSet, R.styleable.MaterialCheckBox, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox);
        // Index 0 is read as a color state list and becomes the button tint. Once it is set, the
        // theme-color path in onAttachedToWindow() is skipped because a tint already exists.
        if (attributes.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, attributes.getColorStateList(0));
        }
        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        attributes.recycle();
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Returns early when theme colors are off or any tint is already present, including one
        // this method set on an earlier attach.
        if (!this.useMaterialThemeColors || CompoundButtonCompat.getButtonTintList(this) != null) {
            return;
        }
        this.useMaterialThemeColors = true;
        if (this.tintList == null) {
            int checkedColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int uncheckedColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int baseColor = MaterialColors.getColor(this, R.attr.colorSurface);
            int[][] states = STATES;
            int[] colors = new int[4];
            // Each color layers a theme color onto colorSurface at the given alpha, in STATES
            // order: colorControlActivated at full strength for enabled checked, colorOnSurface at
            // 0.54 for enabled unchecked, and 0.38 for both disabled states.
            colors[0] = MaterialColors.layer(baseColor, checkedColor, 1.0f);
            colors[1] = MaterialColors.layer(baseColor, uncheckedColor, 0.54f);
            colors[2] = MaterialColors.layer(baseColor, uncheckedColor, 0.38f);
            colors[3] = MaterialColors.layer(baseColor, uncheckedColor, 0.38f);
            this.tintList = new ColorStateList(states, colors);
        }
        CompoundButtonCompat.setButtonTintList(this, this.tintList);
    }
}
