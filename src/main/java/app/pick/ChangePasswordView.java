package app.pick;

import app.ui.BaseView;

/**
 * Screen callbacks for a password change form: errors, loading state, inputs and the submit
 * button.
 */
public interface ChangePasswordView extends BaseView {
   void showError(String msg);

   void showInputError(String msg);

   void showLoading();

   void hideLoading();

   void showMessage(String message);

   void navigateBack();

   void clearInputs();

   void setSubmitEnabled(boolean enabled);
}
