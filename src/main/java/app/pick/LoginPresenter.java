/*
 * Drives two sign-in paths: owner id and password, and staff phone and password. Each path shows
 * progress and sends its repository request through SessionManager.applyErrorHandling together
 * with a handler that reacts per error code. Each path's success handler hides progress for every
 * response. On success it stores the account in LocalUser and only then tells the view that login
 * succeeded and where to navigate. onForgotPassword and verifyPhone only forward to the view. The
 * view, progress view and error view may each be null, and every use checks for this.
 */
package app.pick;

import com.kakao.parking.staff.R;
import com.kakao.parking.staff.data.model.ParkOwnerAccount;
import com.kakao.parking.staff.data.model.ParkStaff;
import com.kakao.parking.staff.data.remote.ErrorResponse;
import app.util.CommonResponse;
import app.util.SessionManager;
import app.input.RxFunctionAction;
import data.ParkingRepository;
import app.user.LocalUser;
import ui.AppUiHelper;
import base.BasePresenter;
import app.base.ErrorView;
import presenter.ProgressView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

import rx.Observable;

public final class LoginPresenter extends BasePresenter<LoginView> implements LoginPresenterContract {
   private final ParkingRepository repository;
   private final ErrorView errorView;
   private final ProgressView progressView;

   public LoginPresenter(ParkingRepository repository, LoginView view, ProgressView progressView, ErrorView errorView) {
      super(view);
      this.repository = repository;
      this.progressView = progressView;
      this.errorView = errorView;
   }

   /**
    * Lets the local handler classes read the error view, which may be null.
    */
   public static final ErrorView getErrorView(LoginPresenter presenter) {
      return presenter.errorView;
   }

   public static final ProgressView getProgressView(LoginPresenter presenter) {
      return presenter.progressView;
   }

   public final ParkingRepository getRepository() {
      return this.repository;
   }

   @Override
   public void login(String id, String password) {
      // Both checks throw before any progress is shown or the owner id choice saved.
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(password, "password");
      ProgressView progress = this.progressView;
      if(progress != null) {
         progress.showProgress();
      }

      // The progress is shown and the owner id choice saved before the
      // request.
      LoginView view = this.getView();
      if(view != null) {
         view.rememberOwnerId();
      }

      // Maps owner-login error codes to view reactions. Codes 10001, 10005, 10006 and 10200 clear
      // the password and use the login-failed title. Code 10202 keeps the password and uses the
      // notice title. Code 10204 shows no dialog at all. Any other code shows the message with the
      // default title.
      final class LoginErrorHandler extends Lambda implements Function1 {
         LoginErrorHandler() {
            super(1);
         }

         @Override
         public final Object invoke(Object arg) {
            ErrorResponse response = (ErrorResponse)arg;
            Intrinsics.checkNotNullParameter(response, "it");
            switch(response.getCode()) {
            case 10001:
            case 10005: {
               LoginView loginView = LoginPresenter.this.getView();
               if(loginView != null) {
                  loginView.clearOwnerPassword();
               }

               ErrorView errors = LoginPresenter.getErrorView(LoginPresenter.this);
               if(errors != null) {
                  // First pair: shows the message under the login-failed title and leaves the
                  // remaining options at their defaults.
                  ErrorView.DefaultImpls.showError$default(errors, response.getMessage(), AppUiHelper.getString(R.string.member_login_failed), 4);
               }
               break;
            }
            case 10006:
            case 10200: {
               LoginView loginView = LoginPresenter.this.getView();
               if(loginView != null) {
                  loginView.clearOwnerPassword();
               }

               ErrorView errors = LoginPresenter.getErrorView(LoginPresenter.this);
               if(errors != null) {
                  // Same reaction as the first pair, except that showError is called directly with
                  // true as its third argument.
                  errors.showError(response.getMessage(), AppUiHelper.getString(R.string.member_login_failed), true);
               }
               break;
            }
            case 10202: {
               ErrorView errors = LoginPresenter.getErrorView(LoginPresenter.this);
               if(errors != null) {
                  ErrorView.DefaultImpls.showError$default(errors, response.getMessage(), AppUiHelper.getString(R.string.account_notice_title), 4);
               }
               break;
            }
            // No dialog for this code: an auth_token in the response's obj map goes to the view. A
            // null map or a missing key means nothing happens.
            case 10204: {
               Map<String, String> obj = response.getObj();
               if(obj != null) {
                  String token = obj.get("auth_token");
                  if(token != null) {
                     LoginView loginView = LoginPresenter.this.getView();
                     if(loginView != null) {
                        loginView.saveAuthToken(token);
                     }
                  }
               }
               break;
            }
            default: {
               ErrorView errors = LoginPresenter.getErrorView(LoginPresenter.this);
               if(errors != null) {
                  ErrorView.DefaultImpls.showError$default(errors, response.getMessage(), (String)null, 6);
               }
            }
            }

            return Unit.INSTANCE;
         }
      }

      // Passes LoginErrorHandler along with the owner login request.
      Observable request = SessionManager.applyErrorHandling(this.repository.login(id, password), null, new LoginErrorHandler(), 7);

      // Hides progress for every response. On success it saves the owner account, then calls
      // onLoginSuccess before navigateMain. The view is fetched separately for each call, so each
      // call is skipped on its own when the view is null.
      final class OwnerLoginResult extends Lambda implements Function1 {
         OwnerLoginResult() {
            super(1);
         }

         @Override
         public final Object invoke(Object arg) {
            CommonResponse result = (CommonResponse)arg;
            ProgressView progressListener = LoginPresenter.getProgressView(LoginPresenter.this);
            if(progressListener != null) {
               progressListener.hideProgress();
            }

            if(result.isSuccessful()) {
               // A successful response must carry a ParkOwnerAccount; data of any other type
               // throws ClassCastException here.
               LoginPresenter.this.getRepository().localUser().saveOwnerAccount((ParkOwnerAccount)result.getData());
               LoginView loginView = LoginPresenter.this.getView();
               if(loginView != null) {
                  loginView.onLoginSuccess();
               }

               LoginView nextView = LoginPresenter.this.getView();
               if(nextView != null) {
                  nextView.navigateMain();
               }
            }

            return Unit.INSTANCE;
         }
      }

      // Kind 0 delivers each response to OwnerLoginResult.
      request.subscribe(new LoginActionCallbackWrapper(new OwnerLoginResult(), 0));
   }

   @Override
   public void loginWithPhone(final String phone, String password) {
      Intrinsics.checkNotNullParameter(phone, "phone");
      Intrinsics.checkNotNullParameter(password, "password");
      ProgressView progress = this.progressView;
      if(progress != null) {
         progress.showProgress();
      }

      // Hyphens are stripped before sending, so "12-34-56" becomes "123456". showPhoneRegister
      // still receives the original string with its hyphens.
      String digits = phone.replace("-", "");

      // Phone-login error codes: 10001 and 10005 mark the phone as not found and show the error.
      // 10006 and 10107 only offer registration, with the message, the login-failed text and the
      // phone. 10105 uses the notice title. Any other code uses the default title.
      final class PhoneLoginErrorHandler extends Lambda implements Function1 {
         PhoneLoginErrorHandler() {
            super(1);
         }

         @Override
         public final Object invoke(Object arg) {
            ErrorResponse response = (ErrorResponse)arg;
            Intrinsics.checkNotNullParameter(response, "it");
            switch(response.getCode()) {
            case 10001:
            case 10005: {
               LoginView loginView = LoginPresenter.this.getView();
               if(loginView != null) {
                  loginView.showPhoneNotFound();
               }

               ErrorView errors = LoginPresenter.getErrorView(LoginPresenter.this);
               if(errors != null) {
                  ErrorView.DefaultImpls.showError$default(errors, response.getMessage(), AppUiHelper.getString(R.string.member_login_failed), 4);
               }
               break;
            }
            case 10006:
            case 10107: {
               LoginView loginView = LoginPresenter.this.getView();
               if(loginView != null) {
                  loginView.showPhoneRegister(response.getMessage(), AppUiHelper.getString(R.string.member_login_failed), phone);
               }
               break;
            }
            case 10105: {
               ErrorView errors = LoginPresenter.getErrorView(LoginPresenter.this);
               if(errors != null) {
                  ErrorView.DefaultImpls.showError$default(errors, response.getMessage(), AppUiHelper.getString(R.string.account_notice_title), 4);
               }
               break;
            }
            default: {
               ErrorView errors = LoginPresenter.getErrorView(LoginPresenter.this);
               if(errors != null) {
                  ErrorView.DefaultImpls.showError$default(errors, response.getMessage(), (String)null, 6);
               }
            }
            }

            return Unit.INSTANCE;
         }
      }

      // The request carries the hyphen-free digits, while the handler keeps the original phone.
      Observable request = SessionManager.applyErrorHandling(this.repository.loginWithPhone(digits, password), null, new PhoneLoginErrorHandler(), 7);

      // Hides progress for every response. On success it copies the staff fields into LocalUser
      // before onLoginSuccess and navigateStaffMain run.
      final class StaffLoginResult extends Lambda implements Function1 {
         StaffLoginResult() {
            super(1);
         }

         @Override
         public final Object invoke(Object arg) {
            CommonResponse result = (CommonResponse)arg;
            ProgressView progressListener = LoginPresenter.getProgressView(LoginPresenter.this);
            if(progressListener != null) {
               progressListener.hideProgress();
            }

            if(result.isSuccessful()) {
               // store the signed-in staff member's session
               LocalUser user = LoginPresenter.this.getRepository().localUser();
               // Data of a type other than ParkStaff throws ClassCastException, and null data
               // fails the check on the next line.
               ParkStaff staff = (ParkStaff)result.getData();
               Intrinsics.checkNotNullParameter(staff, "model");
               user.setAuthToken(staff.getAuthToken());
               user.setId(staff.getId());
               user.setUsername(staff.getUsername());
               user.setPhone(staff.getPhone());
               user.setRole(staff.getRole());
               user.setState(staff.getState());
               user.setPushReception(staff.getPushReception());
               // Clears any owner info left in LocalUser by an earlier owner login.
               user.setOwnerInfo(null);
               LoginView loginView = LoginPresenter.this.getView();
               if(loginView != null) {
                  loginView.onLoginSuccess();
               }

               LoginView nextView = LoginPresenter.this.getView();
               if(nextView != null) {
                  nextView.navigateStaffMain();
               }
            }

            return Unit.INSTANCE;
         }
      }

      // Subscribes through RxFunctionAction with kind 1, whereas the owner path uses
      // LoginActionCallbackWrapper.
      request.subscribe(new RxFunctionAction(new StaffLoginResult(), 1));
   }

   /**
    * Navigation only: no request is sent and no progress is shown.
    */
   @Override
   public void onForgotPassword() {
      LoginView view = this.getView();
      if(view != null) {
         view.navigateForgotPassword();
      }

   }

   @Override
   public void verifyPhone(String phone) {
      // The phone reaches the view unchanged, hyphens included.
      Intrinsics.checkNotNullParameter(phone, "phone");
      LoginView view = this.getView();
      if(view != null) {
         view.showPhone(phone);
      }

   }
}
