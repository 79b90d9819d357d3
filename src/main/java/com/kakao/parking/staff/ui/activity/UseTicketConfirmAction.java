/*
 * Builds a two-button confirmation for using the pass. Its title, message and both labels come
 * from string resources, and its confirm button leads to the presenter's usePass.
 */
package com.kakao.parking.staff.ui.activity;

import com.kakao.parking.staff.R;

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
    String title = AppUiHelper.getStringResourceAlt(R.string.confirm_use_ticket_title);
    // Resolved against the activity's resources, then boxed into the dialog's Integer titleColor
    // parameter.
    int titleColor = ContextCompat.getColor(this.activity, R.color.alert_red);
    String message = AppUiHelper.getStringResourceAlt(R.string.confirm_use_ticket_message);
    String okText = AppUiHelper.getStringResourceAlt(R.string.to_use);
    String cancelText = AppUiHelper.getStringResourceAlt(R.string.pass_use_cancel);
    // The sixth argument, true, is hasCancel, which gives the dialog its cancel button labeled
    // cancelText.
    StaffDialog dialog = new StaffDialog(activity, title, message, titleColor,
        false, true, okText, cancelText, 272);
    // show returns at once, and usePass runs only when the confirm button is pressed.
    dialog.show(new UsePassAction(activity));
    return Unit.INSTANCE;
  }
}
