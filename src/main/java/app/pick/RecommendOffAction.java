package app.pick;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.TimerTask;

/**
 * RecommendOffTask runs this on the main thread; it switches auto-exit off on the owning presenter.
 */
final class RecommendOffAction extends Lambda implements Function1 {
   final PickListPresenter owner;

   RecommendOffAction(PickListPresenter owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public Object invoke(Object arg) {
      // The receiver is the TimerTask that posted this action, and null throws here.
      Intrinsics.checkNotNullParameter((TimerTask)arg, "$this$runOnMainThread");
      this.owner.switchRecommendState(false);
      return Unit.INSTANCE;
   }
}
