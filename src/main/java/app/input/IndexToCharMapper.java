/*
 * Kotlin function turning an Integer index into the boxed char at that position of the captured
 * text; LetterDigitFilter maps its index range through it.
 */
package app.input;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class IndexToCharMapper extends Lambda implements Function1 {
    final CharSequence source;

    IndexToCharMapper(CharSequence source) {
        super(1);
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object index) {
        return Character.valueOf(source.charAt(((Number) index).intValue()));
    }
}
