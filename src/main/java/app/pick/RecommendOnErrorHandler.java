/*
 * Error callback for switching recommendation on. It behaves exactly like
 * RecommendOffErrorHandler: it shows the server message with the default options through the
 * presenter's error view, or nothing when that view is null.
 */
package app.pick;

import com.kakao.parking.staff.data.remote.ErrorResponse;
import app.base.ErrorView;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RecommendOnErrorHandler extends Lambda implements Function1 {
   final PickListPresenter owner;

   RecommendOnErrorHandler(PickListPresenter owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public Object invoke(Object arg) {
      ErrorResponse response = (ErrorResponse)arg;
      // The argument must be an ErrorResponse; a null one throws at this check.
      Intrinsics.checkNotNullParameter(response, "it");
      ErrorView errors = PickListPresenter.getErrorView(this.owner);
      if(errors != null) {
         ErrorView.DefaultImpls.showError$default(errors, response.getMessage(), (String)null, 6);
      }

      return Unit.INSTANCE;
   }
}
