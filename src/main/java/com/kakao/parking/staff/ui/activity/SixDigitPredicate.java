/*
 * Lambda singleton that tests whether a character sequence has exactly six characters; nothing is
 * trimmed, so spaces count toward the length.
 */
package com.kakao.parking.staff.ui.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SixDigitPredicate extends Lambda implements Function1 {
    public static final SixDigitPredicate INSTANCE = new SixDigitPredicate();

    SixDigitPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((CharSequence) obj).length() == 6);
    }
}
