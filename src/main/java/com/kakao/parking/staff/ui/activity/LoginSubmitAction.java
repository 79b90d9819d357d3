package com.kakao.parking.staff.ui.activity;

import app.pick.LoginPresenterContract;
import app.ui.binding.InputRowBinding;

final class LoginSubmitAction extends L2.i_2 implements K2.a_2 {
    final LoginActivity activity;
    final InputRowBinding binding;

    LoginSubmitAction(LoginActivity loginActivity, InputRowBinding binding) {
        super(0);
        this.activity = loginActivity;
        this.binding = binding;
    }

    @Override
    public final Object a() {
        LoginPresenterContract loginPresenterContract = this.activity.presenter;
        if (loginPresenterContract != null) {
            // Sends the id and password text exactly as typed, without trimming. A missing
            // presenter fails before anything is sent.
            loginPresenterContract.login(this.binding.idInput.getText().toString(), this.binding.passwordInput.getText().toString());
            return D2.o_2.a;
        }
        L2.h_2.k("presenter");
        throw null;
    }
}
