/*
 * Forwards a forgot-password tap to the login activity's presenter.
 */
package com.kakao.parking.staff.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.pick.LoginPresenterContract;

final class ForgotPasswordAction extends Lambda<Unit> implements Function0<Unit> {
    final LoginActivity activity;

    ForgotPasswordAction(LoginActivity loginActivity) {
        super(0);
        this.activity = loginActivity;
    }

    @Override
    public final Unit invoke() {
        // The presenter field is read at call time, so it must have been assigned before the tap
        // arrives.
        LoginPresenterContract loginPresenterContract = this.activity.presenter;
        if (loginPresenterContract != null) {
            loginPresenterContract.onForgotPassword();
            return Unit.INSTANCE;
        }
        // This Kotlin helper always throws UninitializedPropertyAccessException naming the
        // property; the throw null after it is never reached and only ends the method.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }
}
