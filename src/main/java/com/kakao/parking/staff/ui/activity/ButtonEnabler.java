package com.kakao.parking.staff.ui.activity;

import android.widget.TextView;

import app.ui.binding.InputRowBinding;

final class ButtonEnabler extends L2.i_2 implements K2.l_2 {
    final InputRowBinding binding;

    ButtonEnabler(InputRowBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean enabled = (Boolean) obj;
        TextView loginButton = this.binding.loginButton;
        L2.h_2.e(enabled, "it");
        // Copies the combined validity flag onto the login button. A null flag fails at
        // booleanValue().
        loginButton.setEnabled(enabled.booleanValue());
        return D2.o_2.a;
    }
}
