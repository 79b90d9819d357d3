/*
 * Records an entry at a date chosen earlier. The stored date is checked by the activity's
 * ENTER-mode validation; with no error it goes to the presenter's enterParking, otherwise the
 * message is shown in a dialog with no follow-up callback.
 */
package com.kakao.parking.staff.ui.activity;

import com.kakao.parking.staff.data.model.Pick;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui2.PickerMode;
import app.ui2.StaffDialog;

final class EnterWithDateAction extends Lambda<Unit> implements Function0<Unit> {
    final PickDetailActivity activity;
    final Pick pick;
    /**
     * Fixed at construction, so the time validated is the one picked, not the moment this action
     * runs.
     */
    final Date date;

    EnterWithDateAction(PickDetailActivity pickDetailActivity, Pick pick, Date date) {
        super(0);
        this.activity = pickDetailActivity;
        this.pick = pick;
        this.date = date;
    }

    @Override
    public final Unit invoke() {
        // A null result means the date passed; any other value is the text shown to the user.
        String errorMessage = PickDetailActivity.validateEntryExitTime(this.activity, PickerMode.ENTER, this.pick, this.date);
        if (errorMessage == null) {
            this.activity.getPickDetailPresenter().enterParking(this.date);
        } else {
            new StaffDialog(this.activity, null, errorMessage, null, false, false, null, null, 506).show(null);
        }
        return Unit.INSTANCE;
    }
}
