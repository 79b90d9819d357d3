/*
 * Lets an RxJava subscription pass each emitted value to a Kotlin function.
 * ChangePasswordPresenter subscribes its password-change result handler through this class with
 * kind 0.
 */
package app.pick;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

/**
 * Adapts a Kotlin Function1 to Action1: call discards the result.
 */
public final class ActionCallbackWrapper implements Action1 {
   public final Function1 callback;
   public final int kind;

   public ActionCallbackWrapper(Function1 callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public void call(Object value) {
      // All three branches do the same thing, so kind has no effect on the call. The callback is
      // null-checked before each invoke, and that check throws if the constructor was given null.
      switch(this.kind) {
      case 0: {
         Function1 function = this.callback;
         Intrinsics.checkNotNullParameter(function, "$tmp0");
         function.invoke(value);
         break;
      }
      case 1: {
         Function1 function = this.callback;
         Intrinsics.checkNotNullParameter(function, "$tmp0");
         function.invoke(value);
         break;
      }
      default: {
         Function1 function = this.callback;
         Intrinsics.checkNotNullParameter(function, "$tmp0");
         function.invoke(value);
      }
      }

   }
}
