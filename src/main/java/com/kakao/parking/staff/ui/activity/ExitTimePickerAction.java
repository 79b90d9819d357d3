package com.kakao.parking.staff.ui.activity;

import com.kakao.parking.staff.data.model.Pick;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.ui2.DateTimePickerDialog;

import app.ui2.PickerMode;

/**
 * First step of the exit-with-chosen-time flow. Opens the picker in EXIT mode and hands its result
 * to ExitDateConfirmAction.
 */
final class ExitTimePickerAction extends Lambda implements Function0 {
  final Pick pick;
  final PickDetailActivity activity;

  ExitTimePickerAction(PickDetailActivity activity, Pick pick) {
    super(0);
    this.activity = activity;
    this.pick = pick;
  }

  @Override
  public final Object invoke() {
    DateTimePickerDialog dialog = new DateTimePickerDialog(activity, PickerMode.EXIT);
    dialog.show(new ExitDateConfirmAction(activity, pick));
    return Unit.INSTANCE;
  }
}
