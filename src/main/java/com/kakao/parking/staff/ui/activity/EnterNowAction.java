/*
 * Records a vehicle entry for a pick at the current moment: the time is checked by the activity's
 * ENTER-mode validation, then either passed to the presenter's enterParking or replaced by a
 * dialog showing the returned error.
 */
package com.kakao.parking.staff.ui.activity;

import com.kakao.parking.staff.data.model.Pick;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui2.PickerMode;
import app.ui2.StaffDialog;

final class EnterNowAction extends Lambda<Unit> implements Function0<Unit> {
    final PickDetailActivity activity;
    final Pick pick;

    EnterNowAction(PickDetailActivity pickDetailActivity, Pick pick) {
        super(0);
        this.activity = pickDetailActivity;
        this.pick = pick;
    }

    @Override
    public final Unit invoke() {
        // Taken once at invocation, so validation and the presenter receive the same Date
        // instance.
        Date date = new Date();
        String errorMessage = PickDetailActivity.validateEntryExitTime(this.activity, PickerMode.ENTER, this.pick, date);
        if (errorMessage == null) {
            this.activity.getPickDetailPresenter().enterParking(date);
        } else {
            // The dialog is shown with a null callback, so dismissing it triggers no further
            // action here.
            new StaffDialog(this.activity, null, errorMessage, null, false, false, null, null, 506).show(null);
        }
        return Unit.INSTANCE;
    }
}
