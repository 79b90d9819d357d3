package com.kakao.parking.staff.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoginLoadingOff extends Lambda implements Function0 {
    final LoginActivity activity;

    LoginLoadingOff(LoginActivity loginActivity) {
        super(0);
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke() {
        // Passes false to LoginActivity.setLoginType; LoginLoadingOn passes true.
        LoginActivity.setLoginType(this.activity, false);
        return Unit.INSTANCE;
    }
}
