/*
 * Second step of the enter-at-a-chosen-time flow: it takes the date from the picker opened by
 * EnterTimePickerAction, asks for confirmation with the confirm_enter text, and binds the
 * activity, pick and date into EnterWithDateAction for the confirm button.
 */
package com.kakao.parking.staff.ui.activity;

import com.kakao.parking.staff.R;

import com.kakao.parking.staff.data.model.Pick;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.AppUiHelper;
import app.ui2.StaffDialog;

final class EnterDateConfirmAction extends Lambda<Unit> implements Function1<Date, Unit> {
    final PickDetailActivity activity;
    final Pick pick;

    EnterDateConfirmAction(PickDetailActivity pickDetailActivity, Pick pick) {
        super(1);
        this.activity = pickDetailActivity;
        this.pick = pick;
    }

    @Override
    public final Unit invoke(Date date) {
        // A null date throws here, before any dialog opens.
        Intrinsics.checkNotNullParameter(date, "date");
        // The picked date is not validated here. EnterWithDateAction, the action handed to this
        // confirmation dialog, validates it later.
        new StaffDialog(this.activity, null, AppUiHelper.getStringResourceAlt(R.string.confirm_enter), null, false, true, null, null, 474).show(new EnterWithDateAction(this.activity, this.pick, date));
        // Returns as soon as the dialog is shown; the entry happens later, and only if the confirm
        // button runs the action.
        return Unit.INSTANCE;
    }
}
