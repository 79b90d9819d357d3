/*
 * Second step of the exit-with-chosen-time flow. It takes the date chosen in the picker, asks for
 * confirmation with the confirm_exit prompt, and on confirm runs ExitWithDateAction with the same
 * pick and date.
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

final class ExitDateConfirmAction extends Lambda implements Function1 {
  final Pick pick;
  final PickDetailActivity activity;

  ExitDateConfirmAction(PickDetailActivity activity, Pick pick) {
    super(1);
    this.activity = activity;
    this.pick = pick;
  }

  @Override
  public final Object invoke(Object value) {
    // The argument must be a Date; anything else fails this cast before the null check runs.
    Date date = (Date) value;
    Intrinsics.checkNotNullParameter(date, "date");
    StaffDialog dialog = new StaffDialog(this.activity, null, AppUiHelper.getStringResourceAlt(R.string.confirm_exit), null, false, true, null, null, 474);
    dialog.show(new ExitWithDateAction(this.activity, this.pick, date));
    return Unit.INSTANCE;
  }
}
