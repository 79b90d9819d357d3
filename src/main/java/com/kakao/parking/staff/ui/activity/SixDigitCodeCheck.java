/*
 * Predicate that is true only for input exactly six characters long.
 */
package com.kakao.parking.staff.ui.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SixDigitCodeCheck extends Lambda<Boolean> implements Function1<CharSequence, Boolean> {
    public static final SixDigitCodeCheck INSTANCE = new SixDigitCodeCheck();

    SixDigitCodeCheck() {
        super(1);
    }

    @Override
    public final Boolean invoke(CharSequence charSequence) {
        // Characters are not checked, so any six characters pass, e.g. six letters give true.
        return charSequence.length() == 6;
    }
}
