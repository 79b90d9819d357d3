package com.kakao.parking.staff.ui.activity;

final class SixDigitPredicate extends L2.i_2 implements K2.l_2 {
    public static final SixDigitPredicate INSTANCE = new SixDigitPredicate();

    SixDigitPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // True only for exactly six characters. Whether they are digits is not checked.
        return Boolean.valueOf(((CharSequence) obj).length() == 6);
    }
}
