/*
 * Runs the owner login: at the moment it is invoked, it reads the owner id and password fields
 * from the binding and passes them to the login screen's presenter through login.
 */
package com.kakao.parking.staff.ui.activity;

import app.pick.LoginPresenterContract;
import app.ui.binding.InputRowBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OwnerLoginAction extends Lambda implements Function0 {
    final LoginActivity activity;
    /**
     * Held from construction. The fields are read afresh on each invoke, so edits made after this
     * object was built are what get sent.
     */
    final InputRowBinding binding;

    OwnerLoginAction(LoginActivity loginActivity, InputRowBinding binding) {
        super(0);
        this.activity = loginActivity;
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        LoginPresenterContract loginPresenterContract = this.activity.presenter;
        if (loginPresenterContract != null) {
            // Sends the id and password text exactly as typed, without trimming. A missing
            // presenter fails before anything is sent.
            loginPresenterContract.login(this.binding.etOwnerId.getText().toString(), this.binding.etOwnerPassword.getText().toString());
            return Unit.INSTANCE;
        }
        // Reached only while the activity's presenter is unassigned; the throw null below it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }
}
