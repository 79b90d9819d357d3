package com.kakao.parking.staff.ui.activity;

import com.kakao.parking.staff.data.model.Pick;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui2.DateTimePickerDialog;
import app.ui2.PickerMode;

final class EnterTimePickerAction extends Lambda<Unit> implements Function0<Unit> {
    final PickDetailActivity activity;
    final Pick pick;

    EnterTimePickerAction(PickDetailActivity pickDetailActivity, Pick pick) {
        super(0);
        this.activity = pickDetailActivity;
        this.pick = pick;
    }

    @Override
    public final Unit invoke() {
        // Entry at a chosen time: the picker in ENTER mode hands the selected date to
        // EnterDateConfirmAction, which asks for confirmation next.
        new DateTimePickerDialog(this.activity, PickerMode.ENTER).show(new EnterDateConfirmAction(this.activity, this.pick));
        return Unit.INSTANCE;
    }
}
