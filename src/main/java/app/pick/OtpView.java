package app.pick;

import app.ui.BaseView;

/**
 * Screen callbacks of the SMS code flow: the countdown, its expiry, the request button, and where
 * to go once the code is verified.
 */
public interface OtpView extends BaseView {
   void showAvailableTime(String time);

   void showExpired();

   void setRequestButtonVisible(boolean visible);

   void resetInput();

   /**
    * Called once a code was sent: the code field is enabled again.
    */
   void onOtpSent();

   /**
    * Shows an input error; the screen closes when the dialog is confirmed.
    */
   void showMessageAndFinish(String message);

   void navigateToChangePassword(String authToken);

   void navigateToLogin();
}
