/*
 * Predicate that accepts input of exactly 12 or 13 characters and rejects every other length,
 * including empty.
 */
package com.kakao.parking.staff.ui.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PhoneNumberLengthCheck extends Lambda<Boolean> implements Function1<CharSequence, Boolean> {
    public static final PhoneNumberLengthCheck INSTANCE = new PhoneNumberLengthCheck();

    PhoneNumberLengthCheck() {
        super(1);
    }

    @Override
    public final Boolean invoke(CharSequence charSequence) {
        // Only the length is tested, e.g. 12 or 13 gives true while 11 or 14 gives false.
        return charSequence.length() == 12 || charSequence.length() == 13;
    }
}
