package com.kakao.parking.staff.ui.activity;

import com.kakao.parking.staff.R;

import com.kakao.parking.staff.data.model.Pick;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ui.AppUiHelper;

import app.ui2.StaffDialog;

/**
 * Confirmation step of the exit-now flow. It uses the same prompt and dialog arguments as
 * ExitDateConfirmAction, then runs ExitNowAction on confirm.
 */
final class ExitNowConfirmAction extends Lambda implements Function0 {
  final Pick pick;
  final PickDetailActivity activity;

  ExitNowConfirmAction(PickDetailActivity activity, Pick pick) {
    super(0);
    this.activity = activity;
    this.pick = pick;
  }

  @Override
  public final Object invoke() {
    StaffDialog dialog = new StaffDialog(
        this.activity, null, AppUiHelper.getStringResourceAlt(R.string.confirm_exit), null, false, true, null, null, 474);
    dialog.show(new ExitNowAction(this.activity, this.pick));
    return Unit.INSTANCE;
  }
}
