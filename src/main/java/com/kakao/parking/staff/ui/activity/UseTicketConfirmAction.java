package com.kakao.parking.staff.ui.activity;

import androidx.core.content.ContextCompat;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ui.AppUiHelper;

import app.ui2.StaffDialog;

/**
 * Shows the error dialog with a colored title and two button labels. The action given to show
 * retries through UsePassAction.
 */
final class UseTicketConfirmAction extends Lambda implements Function0 {

  UseTicketConfirmAction(PickDetailActivity activity) {
    super(0);
    this.activity = activity;
  }

  final PickDetailActivity activity;

  @Override
  public final Object invoke() {
    String title = AppUiHelper.getStringResourceAlt(2131820626);
    int titleColor = ContextCompat.getColor(this.activity, 2131034145);
    String message = AppUiHelper.getStringResourceAlt(2131820625);
    String okText = AppUiHelper.getStringResourceAlt(2131820865);
    String cancelText = AppUiHelper.getStringResourceAlt(2131820791);
    StaffDialog dialog = new StaffDialog(activity, title, message, titleColor,
        false, true, okText, cancelText, 272);
    dialog.show(new UsePassAction(activity));
    return Unit.INSTANCE;
  }
}
