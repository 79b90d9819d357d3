/*
 * Passes each item from LoginPresenter's owner-login request to a Kotlin callback; LoginPresenter
 * uses it with kind 0.
 */
package app.pick;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

/**
 * Same adapter shape as ActionCallbackWrapper: call ignores the callback result.
 */
public final class LoginActionCallbackWrapper implements Action1 {
   public final Function1 callback;
   public final int kind;

   public LoginActionCallbackWrapper(Function1 callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public void call(Object value) {
      // Both branches null-check the callback and invoke it the same way, so kind does not change
      // the outcome.
      switch(this.kind) {
      case 0: {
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
