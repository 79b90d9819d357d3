/*
 * Kotlin lambda singleton that tests whether a character sequence is longer than three characters
 * once leading and trailing whitespace is trimmed; INSTANCE is a shared, stateless copy.
 */
package com.kakao.parking.staff.ui.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

final class LongerThanThreePredicate extends Lambda implements Function1 {
    public static final LongerThanThreePredicate INSTANCE = new LongerThanThreePredicate();

    LongerThanThreePredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        CharSequence charSequence = (CharSequence) obj;
        // A null argument fails here with a named null-check exception, before trim runs.
        Intrinsics.checkNotNullExpressionValue(charSequence, "it");
        // True when the trimmed text has more than three characters: length 4 passes, length
        // 3 fails.
        return Boolean.valueOf(StringsKt.trim(charSequence).length() > 3);
    }
}
