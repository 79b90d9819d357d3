/*
 * Records an exit at a date chosen earlier. The stored date goes through the activity's EXIT-mode
 * validation, then either to the presenter's exitParking or, on error, into a dialog showing the
 * message with no follow-up callback.
 */
package com.kakao.parking.staff.ui.activity;

import com.kakao.parking.staff.data.model.Pick;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui2.PickerMode;
import app.ui2.StaffDialog;

final class ExitWithDateAction extends Lambda<Unit> implements Function0<Unit> {
    final PickDetailActivity activity;
    final Pick pick;
    /**
     * Captured when the action is built, so the exit time stays the picked one however late the
     * action runs.
     */
    final Date date;

    ExitWithDateAction(PickDetailActivity pickDetailActivity, Pick pick, Date date) {
        super(0);
        this.activity = pickDetailActivity;
        this.pick = pick;
        this.date = date;
    }

    @Override
    public final Unit invoke() {
        // Null means no error; a non-null string both blocks the exit and becomes the dialog text.
        String errorMessage = PickDetailActivity.validateEntryExitTime(this.activity, PickerMode.EXIT, this.pick, this.date);
        if (errorMessage == null) {
            this.activity.getPickDetailPresenter().exitParking(this.date);
        } else {
            new StaffDialog(this.activity, null, errorMessage, null, false, false, null, null, 506).show(null);
        }
        return Unit.INSTANCE;
    }
}
