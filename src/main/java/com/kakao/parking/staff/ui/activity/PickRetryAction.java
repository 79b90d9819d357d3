package com.kakao.parking.staff.ui.activity;

import D2.Unit;

import K2.Function0;

import L2.Lambda;

/**
 * Asks the pick detail presenter to retry. PickErrorDialogAction passes it to its error dialog.
 */
final class PickRetryAction extends Lambda implements Function0 {

    PickRetryAction(PickDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    final PickDetailActivity activity;

    @Override
    public final Object invoke() {
        this.activity.getPickDetailPresenter().retry();
        return Unit.INSTANCE;
    }
}
