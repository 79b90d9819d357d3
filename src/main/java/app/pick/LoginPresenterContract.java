/*
 * The login screen's requests to its presenter, implemented by LoginPresenter.
 */
package app.pick;

public interface LoginPresenterContract {
   void login(String id, String password);

   void loginWithPhone(String phone, String password);

   void onForgotPassword();

   void verifyPhone(String phone);
}
