/*
 * Selects the owner form of the login screen by calling LoginActivity's static setLoginType on the
 * held activity.
 */
package com.kakao.parking.staff.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class OwnerTabSelectAction extends Lambda implements Function0 {
    final LoginActivity activity;

    OwnerTabSelectAction(LoginActivity loginActivity) {
        super(0);
        // Kept so that invoke, run later, switches this same screen.
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke() {
        // Passes true to LoginActivity.setLoginType; StaffTabSelectAction passes false.
        LoginActivity.setLoginType(this.activity, true);
        return Unit.INSTANCE;
    }
}
