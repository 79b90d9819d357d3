package com.kakao.parking.staff.ui.activity;

final class LoginLoadingOn extends L2.i_2 implements K2.a_2 {
    final LoginActivity activity;

    LoginLoadingOn(LoginActivity loginActivity) {
        super(0);
        this.activity = loginActivity;
    }

    @Override
    public final Object a() {
        // Passes true to LoginActivity.setLoginType; LoginLoadingOff passes false.
        LoginActivity.setLoginType(this.activity, true);
        return D2.o_2.a;
    }
}
