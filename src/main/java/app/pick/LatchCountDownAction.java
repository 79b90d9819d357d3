package app.pick;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

import java.util.concurrent.CountDownLatch;

/**
 * One object serves two interfaces. target must hold a Function1 for call, and a
 * CountDownLatch for then.
 */
public final class LatchCountDownAction implements Action1, Continuation {
   public final Object target;

   public LatchCountDownAction(Object target) {
      this.target = target;
   }

   @Override
   public void call(Object value) {
      // If target is not a Function1, this cast throws ClassCastException.
      Function1 function = (Function1)this.target;
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }

   @Override
   public Object then(final Task task) {
      CountDownLatch countDownLatch = (CountDownLatch)this.target;
      // Counts down once per call and returns null as the result.
      countDownLatch.countDown();
      return null;
   }
}
