/*
 * Receives every new text of the SMS code field and sets the verify button's enabled state from
 * it, using the binding and activity captured at construction. The presenter is read from the
 * activity at call time, not at construction.
 */
package com.kakao.parking.staff.ui.activity;

import android.widget.TextView;

import app.pick.OtpPresenter;
import app.ui.binding.LabelInputRowBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Enables the verify button only for exactly four characters and only if presenter.isCountingDown()
 * agrees. Any other length disables it without asking the presenter.
 */
final class VerificationCodeWatcher extends Lambda implements Function1 {
    final LabelInputRowBinding binding;
    final SmsVerificationActivity activity;

    VerificationCodeWatcher(LabelInputRowBinding binding, SmsVerificationActivity smsVerificationActivity) {
        super(1);
        this.binding = binding;
        this.activity = smsVerificationActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        CharSequence code = (CharSequence) obj;
        TextView verifyButton = this.binding.btVerify;
        boolean enabled;
        // Example: "12" has length 2 and disables the button without calling the presenter; "1234"
        // enables it only if isCountingDown returns true, so an expired countdown keeps verify off
        // even with a full code. A null presenter at this point throws.
        if (code.length() == 4) {
            OtpPresenter otpPresenter = this.activity.presenter;
            if (otpPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("smsVerificationPresenter");
                throw null;
            }
            enabled = otpPresenter.isCountingDown();
        } else {
            enabled = false;
        }
        verifyButton.setEnabled(enabled);
        return Unit.INSTANCE;
    }
}
