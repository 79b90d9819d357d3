package app.input;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.Iterator;

/**
 * Keeps letters and digits from source positions start..end-1, checked one char at a time.
 */
public final class LetterDigitFilter implements InputFilter {
    // Keeps only letters and digits; returns null when nothing had to be removed.
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Intrinsics.checkNotNullParameter(source, "source");
        StringBuilder filteredString = new StringBuilder();
        // end - 1 would wrap around when end is Integer.MIN_VALUE, so that value goes to
        // IntRange.EMPTY instead.
        IntRange indices = end <= Integer.MIN_VALUE ? IntRange.Companion.getEMPTY() : new IntRange(start, end - 1);
        Intrinsics.checkNotNullParameter(indices, "<this>");
        Sequence chars = SequencesKt.map(CollectionsKt.asSequence(indices), new IndexToCharMapper(source));
        LetterOrDigitPredicate predicate = LetterOrDigitPredicate.INSTANCE;
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        Iterator iterator = SequencesKt.filter(chars, predicate).iterator();
        while (iterator.hasNext()) {
            filteredString.append(((Character) iterator.next()).charValue());
        }
        // Chars are only ever removed, so equal length means all were kept; null tells the
        // framework to accept the original text.
        return filteredString.length() == end - start ? null : filteredString.toString();
    }
}
