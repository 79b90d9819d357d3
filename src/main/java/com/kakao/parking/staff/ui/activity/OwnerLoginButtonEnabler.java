/*
 * Applies each emitted Boolean to btOwnerLogin, so the owner login button is enabled only while
 * the latest flag is true.
 */
package com.kakao.parking.staff.ui.activity;

import android.widget.TextView;

import app.ui.binding.InputRowBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OwnerLoginButtonEnabler extends Lambda implements Function1 {
    /**
     * Captured once; every invoke writes to this same button.
     */
    final InputRowBinding binding;

    OwnerLoginButtonEnabler(InputRowBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean enabled = (Boolean) obj;
        TextView loginButton = this.binding.btOwnerLogin;
        Intrinsics.checkNotNullExpressionValue(enabled, "it");
        // Copies the combined validity flag onto the login button. A null flag fails at
        // booleanValue().
        loginButton.setEnabled(enabled.booleanValue());
        return Unit.INSTANCE;
    }
}
