package com.kakao.parking.staff.ui.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Asks the pick detail presenter to use the pass. PickErrorDialogAction passes it to its dialog.
 */
final class PickRetryAction extends Lambda implements Function0 {

    PickRetryAction(PickDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    final PickDetailActivity activity;

    @Override
    public final Object invoke() {
        this.activity.getPickDetailPresenter().usePass();
        return Unit.INSTANCE;
    }
}
