package com.kakao.parking.staff.ui.activity;

final class LongerThanThreePredicate extends L2.i_2 implements K2.l_2 {
    public static final LongerThanThreePredicate INSTANCE = new LongerThanThreePredicate();

    LongerThanThreePredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        CharSequence charSequence = (CharSequence) obj;
        L2.h_2.e(charSequence, "it");
        // True when the result of R2.f_2.l has more than three characters: length 4 passes, length
        // 3 fails.
        return Boolean.valueOf(R2.f_2.l(charSequence).length() > 3);
    }
}
