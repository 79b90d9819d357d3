/*
 * One shared, stateless Kotlin predicate giving a boxed Boolean for whether a Character passes
 * Character.isLetterOrDigit, so non-ASCII letters pass too; LetterDigitFilter keeps what it
 * accepts.
 */
package app.input;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class LetterOrDigitPredicate extends Lambda implements Function1 {
    public static final LetterOrDigitPredicate INSTANCE = new LetterOrDigitPredicate();

    LetterOrDigitPredicate() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object ch) {
        return Boolean.valueOf(Character.isLetterOrDigit(((Character) ch).charValue()));
    }
}
