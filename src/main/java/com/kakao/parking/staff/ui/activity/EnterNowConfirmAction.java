/*
 * Asks for confirmation before an immediate entry by showing a dialog with the confirm_enter text
 * and handing it a fresh EnterNowAction as its callback.
 */
package com.kakao.parking.staff.ui.activity;

import com.kakao.parking.staff.R;

import com.kakao.parking.staff.data.model.Pick;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ui.AppUiHelper;
import app.ui2.StaffDialog;

final class EnterNowConfirmAction extends Lambda<Unit> implements Function0<Unit> {
    final PickDetailActivity activity;
    final Pick pick;

    EnterNowConfirmAction(PickDetailActivity pickDetailActivity, Pick pick) {
        super(0);
        this.activity = pickDetailActivity;
        this.pick = pick;
    }

    @Override
    public final Unit invoke() {
        // The current time is only read inside EnterNowAction.invoke, not when this dialog opens,
        // so any delay before confirming shifts the entry time.
        new StaffDialog(this.activity, null, AppUiHelper.getStringResourceAlt(R.string.confirm_enter), null, false, true, null, null, 474).show(new EnterNowAction(this.activity, this.pick));
        return Unit.INSTANCE;
    }
}
