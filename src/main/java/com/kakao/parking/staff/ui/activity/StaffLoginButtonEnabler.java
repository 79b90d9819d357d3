/*
 * Applies each boolean it receives to the login button's enabled state, so the button follows
 * whatever validity signal feeds it.
 */
package com.kakao.parking.staff.ui.activity;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.InputPairBinding;

final class StaffLoginButtonEnabler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    final InputPairBinding binding;

    StaffLoginButtonEnabler(InputPairBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public final Unit invoke(Boolean enabled) {
        TextView loginButton = this.binding.btLogin;
        // A null value throws here with the label "it"; true enables the button and false disables
        // it.
        Intrinsics.checkNotNullExpressionValue(enabled, "it");
        loginButton.setEnabled(enabled.booleanValue());
        return Unit.INSTANCE;
    }
}
