/*
 * Input filter that passes an edit only when its entire source is digits and hyphens, and
 * otherwise replaces it with empty text.
 */
package app.input;

import kotlin.jvm.internal.Intrinsics;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class NumericInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Intrinsics.checkNotNullParameter(source, "source");
        Pattern pattern = Pattern.compile("^[-0-9]+$");
        // Empty source, as when deleting, always passes.
        if (!Intrinsics.areEqual(source, "") && !pattern.matcher(source).matches()) {
            return "";
        }
        return source;
    }
}
