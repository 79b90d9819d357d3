/*
 * Takes each validity Boolean from the phone text stream and enables or disables the verification
 * button on the bound layout.
 */
package com.kakao.parking.staff.ui.activity;

import app.ui.binding.LabelInputBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class VerificationButtonEnabler extends Lambda implements Function1 {

    /**
     * The phone input screen's layout binding, captured at construction and used on every
     * emission.
     */
    final LabelInputBinding binding;

    VerificationButtonEnabler(LabelInputBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean canEnable = (Boolean) value;
        // A null value fails immediately with an exception naming phoneValid, before it could be
        // unboxed.
        Intrinsics.checkNotNullExpressionValue(canEnable, "phoneValid");
        binding.btVerification.setEnabled(canEnable);
        return Unit.INSTANCE;
    }
}
