/*
 * Sends the phone number currently typed in the binding's etPhone field to the presenter for
 * verification.
 */
package com.kakao.parking.staff.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.InputPairBinding;
import app.pick.LoginPresenterContract;

final class LoginPhoneCheckAction extends Lambda<Unit> implements Function0<Unit> {
    final LoginActivity activity;
    final InputPairBinding binding;

    LoginPhoneCheckAction(LoginActivity loginActivity, InputPairBinding inputPairBinding) {
        super(0);
        this.activity = loginActivity;
        this.binding = inputPairBinding;
    }

    @Override
    public final Unit invoke() {
        LoginPresenterContract loginPresenterContract = this.activity.presenter;
        if (loginPresenterContract != null) {
            // The text is read when the action runs, not when it is built, so it reflects the
            // latest input; empty text is passed on unchanged.
            loginPresenterContract.verifyPhone(this.binding.etPhone.getText().toString());
            return Unit.INSTANCE;
        }
        // Reached only when the presenter is still unassigned; the helper throws
        // UninitializedPropertyAccessException, so the throw null is unreachable.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }
}
