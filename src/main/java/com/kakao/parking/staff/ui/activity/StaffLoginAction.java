/*
 * Submits the phone number and password currently typed into the binding to the presenter's
 * loginWithPhone.
 */
package com.kakao.parking.staff.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.InputPairBinding;
import app.pick.LoginPresenterContract;

final class StaffLoginAction extends Lambda<Unit> implements Function0<Unit> {
    final LoginActivity activity;
    final InputPairBinding binding;

    StaffLoginAction(LoginActivity loginActivity, InputPairBinding inputPairBinding) {
        super(0);
        this.activity = loginActivity;
        this.binding = inputPairBinding;
    }

    @Override
    public final Unit invoke() {
        LoginPresenterContract loginPresenterContract = this.activity.presenter;
        if (loginPresenterContract != null) {
            // Both fields are read when the action runs and passed in phone-then-password order;
            // empty text goes through unchanged.
            loginPresenterContract.loginWithPhone(this.binding.etPhone.getText().toString(), this.binding.etPassword.getText().toString());
            return Unit.INSTANCE;
        }
        // Reached only if the presenter was never assigned; the helper throws
        // UninitializedPropertyAccessException, so the throw null after it is unreachable.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }
}
