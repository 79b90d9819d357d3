/*
 * No-argument lambda that flips the selected state of the ivCheckOwner image in the binding it
 * holds, so each call switches the check between on and off.
 */
package com.kakao.parking.staff.ui.activity;

import android.widget.ImageView;

import app.ui.binding.InputRowBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SaveIdCheckToggle extends Lambda implements Function0 {
    final InputRowBinding binding;

    SaveIdCheckToggle(InputRowBinding binding) {
        super(0);
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        ImageView saveIdCheck = this.binding.ivCheckOwner;
        saveIdCheck.setSelected(!saveIdCheck.isSelected());
        return Unit.INSTANCE;
    }
}
