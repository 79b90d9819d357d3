package com.kakao.parking.staff.ui.activity;

import android.widget.ImageView;

import app.ui.binding.InputRowBinding;

final class TogglePasswordVisibility extends L2.i_2 implements K2.a_2 {
    final InputRowBinding binding;

    TogglePasswordVisibility(InputRowBinding binding) {
        super(0);
        this.binding = binding;
    }

    @Override
    public final Object a() {
        ImageView imageView = this.binding.passwordToggle;
        // Flips only the toggle's selected state; the password field itself is not touched here.
        imageView.setSelected(!imageView.isSelected());
        return D2.o_2.a;
    }
}
