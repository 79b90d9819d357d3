/*
 * Callbacks LoginPresenter uses to clear input, keep the owner id choice and an auth token, show
 * phone states, and navigate after login.
 */
package app.pick;

import app.ui.BaseView;

public interface LoginView extends BaseView {
   void clearOwnerPassword();

   void navigateForgotPassword();

   void navigateMain();

   void navigateStaffMain();

   void onLoginSuccess();

   void saveAuthToken(String token);

   void rememberOwnerId();

   void showPhone(String phone);

   void showPhoneNotFound();

   void showPhoneRegister(String message, String linkText, String phone);
}
