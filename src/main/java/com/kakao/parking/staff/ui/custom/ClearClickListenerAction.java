/*
 * Subscription that, on unsubscribe, clears the click listeners on the row itself and on its check
 * image and text views, detaching the handlers installed in call.
 */
package com.kakao.parking.staff.ui.custom;

import app.common.MainThreadSubscription;
import com.kakao.parking.staff.R;

public final class ClearClickListenerAction extends MainThreadSubscription {
    final CheckBoxTextView checkBox;

    ClearClickListenerAction(CheckBoxTextView checkBoxTextView) {
        this.checkBox = checkBoxTextView;
    }

    @Override
    protected final void onUnsubscribe() {
        this.checkBox.setOnClickListener(null);
        this.checkBox.findViewById(R.id.iv_check).setOnClickListener(null);
        this.checkBox.findViewById(R.id.tv_content).setOnClickListener(null);
    }
}
