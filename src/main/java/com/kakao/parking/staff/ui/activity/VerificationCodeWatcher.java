package com.kakao.parking.staff.ui.activity;

import android.widget.TextView;

import app.pick.OtpPresenter;
import app.ui.binding.LabelInputRowBinding;

/**
 * Enables the verify button only for exactly four characters and only if presenter.canVerify()
 * agrees. Any other length disables it without asking the presenter.
 */
final class VerificationCodeWatcher extends L2.i_2 implements K2.l_2 {
    final LabelInputRowBinding binding;
    final SmsVerificationActivity activity;

    VerificationCodeWatcher(LabelInputRowBinding binding, SmsVerificationActivity smsVerificationActivity) {
        super(1);
        this.binding = binding;
        this.activity = smsVerificationActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        CharSequence charSequence = (CharSequence) obj;
        TextView textView = this.binding.labelTwo;
        boolean z;
        if (charSequence.length() == 4) {
            OtpPresenter otpPresenter = this.activity.presenter;
            if (otpPresenter == null) {
                L2.h_2.k("smsVerificationPresenter");
                throw null;
            }
            z = otpPresenter.canVerify();
        } else {
            z = false;
        }
        textView.setEnabled(z);
        return D2.o_2.a;
    }
}
