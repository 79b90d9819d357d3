package com.kakao.parking.staff.ui.activity;

final class LoginLoadingOff extends L2.i_2 implements K2.a_2 {
    final LoginActivity activity;

    LoginLoadingOff(LoginActivity loginActivity) {
        super(0);
        this.activity = loginActivity;
    }

    @Override
    public final Object a() {
        // Passes false to LoginActivity.setLoginType; LoginLoadingOn passes true.
        LoginActivity.setLoginType(this.activity, false);
        return D2.o_2.a;
    }
}
