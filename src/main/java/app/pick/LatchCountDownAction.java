package app.pick;

import com.kakao.parking.staff.ui.activity.ChangePasswordActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CountDownLatch;

/**
 * One object serves three interfaces. latch must hold a Function1 for call and call_2, and a
 * CountDownLatch for b.
 */
public final class LatchCountDownAction implements Z2.b_2, Z2.d, V0.a_2 {
   public final Object latch;

   public LatchCountDownAction(Object latch) {
      this.latch = latch;
   }

   @Override
   public void call(Object arg0) {
      // If latch is not a Function1, this cast throws ClassCastException.
      Function1 function = (Function1)this.latch;
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(arg0);
   }

   @Override
   public Object b(final V0.i_2 task) {
      CountDownLatch countDownLatch = (CountDownLatch)this.latch;
      int init = y1.P_2.b;
      // Counts down once per call and returns null as the result.
      countDownLatch.countDown();
      return null;
   }

   @Override
   public Object call_2(Object arg0) {
      Function1 function = (Function1)this.latch;
      int result = ChangePasswordActivity.NO_RESULT;
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      return (Boolean)function.invoke(arg0);
   }
}
