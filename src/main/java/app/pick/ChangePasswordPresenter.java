/*
 * Sends a password change through the repository request chosen by the change type and the stored
 * role, and shows progress while the request runs. changePassword first shows progress and builds
 * one shared error handler. It then picks the request, and on the owner first-login path adds a
 * step that saves the returned account. Last, it subscribes a result handler that hides progress
 * and, on success, navigates the view. The progress and error views may be null, and each use
 * checks for this.
 */
package app.pick;

import com.kakao.parking.staff.data.model.ParkOwnerAccount;
import com.kakao.parking.staff.data.remote.ErrorResponse;
import app.util.CommonResponse;
import app.util.SessionManager;
import data.ParkingRepository;
import base.BasePresenter;
import app.base.ErrorView;
import presenter.ProgressView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import rx.Observable;

public final class ChangePasswordPresenter extends BasePresenter<PasswordChangeResultView> implements PasswordChangeContract {
   private final ParkingRepository repository;
   private final ErrorView errorView;
   private final ProgressView progressView;

   public ChangePasswordPresenter(ParkingRepository repository, PasswordChangeResultView view, ProgressView progressView, ErrorView errorView) {
      super(view);
      this.repository = repository;
      this.progressView = progressView;
      this.errorView = errorView;
   }

   /**
    * Used by the local handler classes inside changePassword to read the error view, which may be
    * null.
    */
   public static final ErrorView getErrorView(ChangePasswordPresenter presenter) {
      return presenter.errorView;
   }

   public static final ProgressView getProgressView(ChangePasswordPresenter presenter) {
      return presenter.progressView;
   }

   public final ParkingRepository getRepository() {
      return this.repository;
   }

   @Override
   public void changePassword(String id, String password, String newPassword, final PasswordChangeType type) {
      // Only newPassword is null-checked. The password argument is ignored on the first-login and
      // staff-reset paths.
      Intrinsics.checkNotNullParameter(newPassword, "newPassword");
      ProgressView progress = this.progressView;
      if(progress != null) {
         progress.showProgress();
      }

      // Error callback shared by every branch: it shows the server message through the error view
      // with the default title, and skips this when the error view is null.
      final class ShowErrorMessage extends Lambda implements Function1 {
         ShowErrorMessage() {
            super(1);
         }

         @Override
         public final Object invoke(Object arg) {
            ErrorResponse response = (ErrorResponse)arg;
            Intrinsics.checkNotNullParameter(response, "it");
            ErrorView errors = ChangePasswordPresenter.getErrorView(ChangePasswordPresenter.this);
            if(errors != null) {
               ErrorView.DefaultImpls.showError$default(errors, response.getMessage(), (String)null, 6);
            }

            return Unit.INSTANCE;
         }
      }

      Observable observable;
      // Java switches on an enum through its ordinal, so a null type throws NullPointerException
      // here. The default branch covers CHANGE_PASSWORD.
      switch(type) {
      case OWNER_FIRST_LOGIN: {
         // First login sends only the id and the new password to setInitialPassword.
         Observable request = SessionManager.applyErrorHandling(this.repository.setInitialPassword(id, newPassword), null, new ShowErrorMessage(), 15);

         // Saves the returned data as the owner account only when the response is successful; a
         // failed response passes through unchanged.
         final class SaveOwnerAccount extends Lambda implements Function1 {
            SaveOwnerAccount() {
               super(1);
            }

            @Override
            public final Object invoke(Object arg) {
               CommonResponse result = (CommonResponse)arg;
               if(result.isSuccessful()) {
                  ChangePasswordPresenter.this.getRepository().localUser().saveOwnerAccount((ParkOwnerAccount)result.getData());
               }

               return Unit.INSTANCE;
            }
         }

         // the owner account is stored as each result passes through
         VoidCallbackWrapper saveAction = new VoidCallbackWrapper(new SaveOwnerAccount(), 1);
         // doOnNext runs before the subscriber's action for the same item, so the account is
         // already saved when OnPasswordChanged calls navigateOwnerSetup.
         observable = request.doOnNext(saveAction);
         break;
      }
      case STAFF_RESET_PASSWORD:
         // Staff reset sends null in place of the current password.
         observable = SessionManager.applyErrorHandling(this.repository.changeStaffPassword(id, null, newPassword), null, new ShowErrorMessage(), 15);
         break;
      default:
         // For CHANGE_PASSWORD the locally stored role picks the owner or staff request. Both
         // requests receive the current password.
         if(this.repository.localUser().isOwner()) {
            observable = SessionManager.applyErrorHandling(this.repository.changeOwnerPassword(id, password, newPassword), null, new ShowErrorMessage(), 15);
         } else {
            observable = SessionManager.applyErrorHandling(this.repository.changeStaffPassword(id, password, newPassword), null, new ShowErrorMessage(), 15);
         }
         break;
      }

      // Hides progress on every response, successful or not, and navigates only on success. For
      // example, OWNER_FIRST_LOGIN goes to navigateOwnerSetup, while CHANGE_PASSWORD and
      // STAFF_RESET_PASSWORD go to navigateHome.
      final class OnPasswordChanged extends Lambda implements Function1 {
         OnPasswordChanged() {
            super(1);
         }

         @Override
         public final Object invoke(Object arg) {
            CommonResponse result = (CommonResponse)arg;
            ProgressView progressListener = ChangePasswordPresenter.getProgressView(ChangePasswordPresenter.this);
            if(progressListener != null) {
               progressListener.hideProgress();
            }

            if(result.isSuccessful()) {
               if(type == PasswordChangeType.OWNER_FIRST_LOGIN) {
                  PasswordChangeResultView view = ChangePasswordPresenter.this.getView();
                  if(view != null) {
                     view.navigateOwnerSetup();
                  }
               } else {
                  PasswordChangeResultView view = ChangePasswordPresenter.this.getView();
                  if(view != null) {
                     view.navigateHome();
                  }
               }
            }

            return Unit.INSTANCE;
         }
      }

      // Kind 0 hands each response to OnPasswordChanged; the returned subscription is not kept.
      observable.subscribe(new ActionCallbackWrapper(new OnPasswordChanged(), 0));
   }
}
