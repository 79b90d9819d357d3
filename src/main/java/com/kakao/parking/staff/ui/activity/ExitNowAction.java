/*
 * Ends parking for a pick at the current time, provided PickDetailActivity.validateEntryExitTime
 * accepts that time in EXIT mode. Otherwise it shows the validation message in a dialog.
 */
package com.kakao.parking.staff.ui.activity;

import com.kakao.parking.staff.data.model.Pick;

import java.util.Date;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.ui2.PickerMode;

import app.ui2.StaffDialog;

final class ExitNowAction extends Lambda implements Function0 {
  final Pick pick;
  final PickDetailActivity activity;

  ExitNowAction(PickDetailActivity activity, Pick pick) {
    super(0);
    this.activity = activity;
    this.pick = pick;
  }

  @Override
  public final Object invoke() {
    // The time is taken when this action runs, which is after ExitNowConfirmAction's dialog is
    // confirmed, not when the flow began.
    Date date = new Date();
    String msg = PickDetailActivity.validateEntryExitTime(this.activity, PickerMode.EXIT, this.pick, date);
    if (msg == null) {
      this.activity.getPickDetailPresenter().exitParking(date);
    } else {
      StaffDialog dialog = new StaffDialog(this.activity, (String)null, msg, (Integer)null, false, false, (String)null, (String)null, 506);
      // No confirm action is passed, so the dialog just shows the message.
      dialog.show((Function0)null);
    }

    return Unit.INSTANCE;
  }


}
