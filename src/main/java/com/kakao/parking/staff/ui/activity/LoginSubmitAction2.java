package com.kakao.parking.staff.ui.activity;

import D2.Unit;
import K2.Function0;
import L2.Intrinsics;
import L2.Lambda;

import app.ui.binding.InputPairBinding;
import app.pick.LoginPresenterContract;

/**
 * Submits the phone and password text as they are at the moment of invocation. If the activity's
 * presenter is still unassigned, this throws instead of submitting; the trailing throw is never
 * reached.
 */
final class LoginSubmitAction2 extends Lambda implements Function0<Unit> {
    final LoginActivity activity;
    final InputPairBinding binding;

    LoginSubmitAction2(LoginActivity loginActivity, InputPairBinding inputPairBinding) {
        super(0);
        this.activity = loginActivity;
        this.binding = inputPairBinding;
    }

    @Override
    public final Unit invoke() {
        LoginPresenterContract loginPresenterContract = this.activity.presenter;
        if (loginPresenterContract != null) {
            loginPresenterContract.loginWithPhone(this.binding.phoneInput.getText().toString(), this.binding.passwordInput.getText().toString());
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }
}
