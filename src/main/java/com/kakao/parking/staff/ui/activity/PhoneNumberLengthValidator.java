/*
 * Maps a text value to a Boolean that is true only when its length is 12 or 13, which gates the
 * phone verification button.
 */
package com.kakao.parking.staff.ui.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PhoneNumberLengthValidator extends Lambda implements Function1 {

    public static final PhoneNumberLengthValidator INSTANCE = new PhoneNumberLengthValidator();

    PhoneNumberLengthValidator() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        CharSequence it = (CharSequence) value;

        boolean isValidLength = it.length() == 13;
        // Example: an 11-character entry gives false, while 12 or 13 characters give true.
        if (isValidLength || (it.length() == 12)) {
            isValidLength = true;
        }

        return isValidLength;
    }
}
