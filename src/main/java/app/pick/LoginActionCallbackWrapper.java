package app.pick;

import com.kakao.parking.staff.ui.activity.LoginActivity;
import com.kakao.parking.staff.ui.activity.RegisterStaffActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Same adapter shape as ActionCallbackWrapper: call ignores the callback result, while call_2
 * casts it to Boolean.
 */
public final class LoginActionCallbackWrapper implements Z2.b_2, Z2.d {
   public final Function1 callback;
   public final int kind;

   public LoginActionCallbackWrapper(Function1 callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public void call(Object arg0) {
      // Both branches invoke the callback identically, so kind has no effect on call().
      switch(this.kind) {
      case 0: {
         Function1 function = this.callback;
         Intrinsics.checkNotNullParameter(function, "$tmp0");
         function.invoke(arg0);
         break;
      }
      default: {
         Function1 function = this.callback;
         Intrinsics.checkNotNullParameter(function, "$tmp0");
         function.invoke(arg0);
      }
      }

   }

   @Override
   public Object call_2(Object arg0) {
      // kind 2 and every other kind both invoke the callback and cast the result, so a non-Boolean
      // result throws ClassCastException.
      switch(this.kind) {
      case 2: {
         Function1 function = this.callback;
         int flags = LoginActivity.DEFAULT_FLAGS;
         Intrinsics.checkNotNullParameter(function, "$tmp0");
         return (Boolean)function.invoke(arg0);
      }
      default: {
         Function1 function = this.callback;
         int flags = RegisterStaffActivity.DEFAULT_FLAGS;
         Intrinsics.checkNotNullParameter(function, "$tmp0");
         return (Boolean)function.invoke(arg0);
      }
      }
   }
}
