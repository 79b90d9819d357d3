package com.kakao.parking.staff.ui.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Asks the pick detail presenter to use the pass. UseTicketConfirmAction passes it to its dialog.
 */
final class UsePassAction extends Lambda implements Function0 {

    UsePassAction(PickDetailActivity activity) {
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
