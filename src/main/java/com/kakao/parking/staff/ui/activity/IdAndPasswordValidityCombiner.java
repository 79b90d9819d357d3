/*
 * Joins an id-validity flag and a password-validity flag into one Boolean. It keeps no state, so
 * the single INSTANCE serves every caller.
 */
package com.kakao.parking.staff.ui.activity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IdAndPasswordValidityCombiner extends Lambda implements Function2 {
    public static final IdAndPasswordValidityCombiner INSTANCE = new IdAndPasswordValidityCombiner();

    IdAndPasswordValidityCombiner() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // True only when both flags are true. If the id is invalid, the password flag is never
        // read.
        Boolean idValid = (Boolean) obj;
        Boolean passwordValid = (Boolean) obj2;
        // A null id flag throws here, while a null password flag throws only when the id flag is
        // true. For example, (true, false) gives false, and (false, null) gives false without
        // throwing.
        Intrinsics.checkNotNullExpressionValue(idValid, "idValid");
        boolean bothValid = false;
        if (idValid.booleanValue()) {
            Intrinsics.checkNotNullExpressionValue(passwordValid, "passwordValid");
            if (passwordValid.booleanValue()) {
                bothValid = true;
            }
        }
        return Boolean.valueOf(bothValid);
    }
}
