package com.kakao.parking.staff.ui.activity;

import K2.Function1;
import L2.Lambda;

final class SixDigitCodeCheck extends Lambda implements Function1<CharSequence, Boolean> {
    public static final SixDigitCodeCheck INSTANCE = new SixDigitCodeCheck();

    SixDigitCodeCheck() {
        super(1);
    }

    @Override
    public final Boolean invoke(CharSequence charSequence) {
        // Checks length only, so any six characters pass, digits or not. A null argument throws.
        return charSequence.length() == 6;
    }
}
