package com.kakao.parking.staff.ui.custom;

import app.common.MainThreadSubscription;

/**
 * Added to the subscriber so that unsubscribing runs onUnsubscribe on this check box.
 */
public final class ClearClickListenerAction extends MainThreadSubscription {
    final CheckBoxTextView checkBox;

    ClearClickListenerAction(CheckBoxTextView checkBoxTextView) {
        this.checkBox = checkBoxTextView;
    }

    @Override
    protected final void onUnsubscribe() {
        this.checkBox.setOnClickListener(null);
    }
}
