package app.pick;

import app.util.CommonResponse;
import presenter.ProgressView;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Result callback for switching the recommend state off.
 */
final class RecommendOffResultHandler extends Lambda implements Function1 {
   final PickListPresenter owner;

   RecommendOffResultHandler(PickListPresenter owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public Object invoke(Object arg) {
      CommonResponse result = (CommonResponse)arg;
      ProgressView progress = PickListPresenter.getProgressView(this.owner);
      if(progress != null) {
         progress.hideProgress();
      }

      // The state is cleared only on success, but the view is refreshed and the list reloaded
      // on every response.
      if(result.isSuccessful()) {
         PickListPresenter.setRecommendState(this.owner, Boolean.valueOf(false));
      }

      PickListPresenter.callUpdateView(this.owner);
      this.owner.loadPickList(false);
      return Unit.INSTANCE;
   }
}
