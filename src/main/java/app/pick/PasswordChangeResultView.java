/*
 * Where ChangePasswordPresenter navigates after a successful change: owner setup or home.
 */
package app.pick;

import app.ui.BaseView;

public interface PasswordChangeResultView extends BaseView {
   void navigateHome();

   void navigateOwnerSetup();
}
