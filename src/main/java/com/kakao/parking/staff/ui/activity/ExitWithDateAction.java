package com.kakao.parking.staff.ui.activity;

import com.kakao.parking.staff.data.model.Pick;

import java.util.Date;

import D2.Unit;
import K2.Function0;
import L2.Lambda;

import app.ui2.PickerMode;
import app.ui2.StaffDialog;

final class ExitWithDateAction extends Lambda implements Function0<Unit> {
    final PickDetailActivity activity;
    final Pick pick;
    final Date date;

    ExitWithDateAction(PickDetailActivity pickDetailActivity, Pick pick, Date date) {
        super(0);
        this.activity = pickDetailActivity;
        this.pick = pick;
        this.date = date;
    }

    @Override
    public final Unit invoke() {
        // Follows the entry path but validates in EXIT mode and sends the time to exit. A non-null
        // result is shown as a message, and nothing is recorded.
        String validateEntryExitTime = PickDetailActivity.validateEntryExitTime(this.activity, PickerMode.EXIT, this.pick, this.date);
        if (validateEntryExitTime == null) {
            this.activity.getPickDetailPresenter().exit(this.date);
        } else {
            new StaffDialog(this.activity, null, validateEntryExitTime, null, false, false, null, null, 506).show(null);
        }
        return Unit.INSTANCE;
    }
}
