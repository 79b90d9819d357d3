package com.kakao.parking.staff.ui.activity;

final class LoginValidityCombiner extends L2.i_2 implements K2.p_2 {
    public static final LoginValidityCombiner INSTANCE = new LoginValidityCombiner();

    LoginValidityCombiner() {
        super(2);
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        // True only when both flags are true. If the id is invalid, the password flag is never
        // read.
        Boolean idValid = (Boolean) obj;
        Boolean passwordValid = (Boolean) obj2;
        L2.h_2.e(idValid, "idValid");
        boolean z = false;
        if (idValid.booleanValue()) {
            L2.h_2.e(passwordValid, "passwordValid");
            if (passwordValid.booleanValue()) {
                z = true;
            }
        }
        return Boolean.valueOf(z);
    }
}
