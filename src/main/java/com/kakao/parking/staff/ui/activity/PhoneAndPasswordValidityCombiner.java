/*
 * Two-argument lambda singleton that merges a phone-validity flag and a password-validity flag
 * into one Boolean, which is true only when both flags are true.
 */
package com.kakao.parking.staff.ui.activity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PhoneAndPasswordValidityCombiner extends Lambda implements Function2 {
    public static final PhoneAndPasswordValidityCombiner INSTANCE = new PhoneAndPasswordValidityCombiner();

    PhoneAndPasswordValidityCombiner() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean phoneValid = (Boolean) obj;
        Boolean passwordValid = (Boolean) obj2;
        Intrinsics.checkNotNullExpressionValue(phoneValid, "phoneValid");
        boolean bothValid = false;
        // The password flag is null-checked only when the phone flag is true, so a false phone
        // flag returns false even if the second argument is null.
        if (phoneValid.booleanValue()) {
            Intrinsics.checkNotNullExpressionValue(passwordValid, "passwordValid");
            if (passwordValid.booleanValue()) {
                bothValid = true;
            }
        }
        return Boolean.valueOf(bothValid);
    }
}
