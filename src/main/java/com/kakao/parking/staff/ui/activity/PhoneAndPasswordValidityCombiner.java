package com.kakao.parking.staff.ui.activity;

final class PhoneAndPasswordValidityCombiner extends L2.i_2 implements K2.p_2 {
    public static final PhoneAndPasswordValidityCombiner INSTANCE = new PhoneAndPasswordValidityCombiner();

    PhoneAndPasswordValidityCombiner() {
        super(2);
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        // True only when both flags are true. If the phone flag is false, the password flag is
        // never read.
        Boolean phoneValid = (Boolean) obj;
        Boolean passwordValid = (Boolean) obj2;
        L2.h_2.e(phoneValid, "phoneValid");
        boolean z = false;
        if (phoneValid.booleanValue()) {
            L2.h_2.e(passwordValid, "passwordValid");
            if (passwordValid.booleanValue()) {
                z = true;
            }
        }
        return Boolean.valueOf(z);
    }
}
