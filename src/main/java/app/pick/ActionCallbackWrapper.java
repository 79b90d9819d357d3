package app.pick;

import com.kakao.parking.staff.ui.activity.LoginActivity;
import com.kakao.parking.staff.ui.activity.RegisterStaffActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin Function1 to two callback interfaces: call discards the result, while call_2
 * casts it to Boolean.
 */
public final class ActionCallbackWrapper implements Z2.b_2, Z2.d {
   public final Function1 callback;
   public final int kind;

   public ActionCallbackWrapper(Function1 callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public void call(Object arg0) {
      // Every kind runs the same callback in the same way, so any kind value gives the same
      // behavior.
      switch(this.kind) {
      case 0: {
         Function1 function = this.callback;
         Intrinsics.checkNotNullParameter(function, "$tmp0");
         function.invoke(arg0);
         break;
      }
      case 1: {
         Function1 function = this.callback;
         Intrinsics.checkNotNullParameter(function, "$tmp0");
         function.invoke(arg0);
         break;
      }
      default: {
         Function1 function = this.callback;
         int flags = LoginActivity.DEFAULT_FLAGS;
         Intrinsics.checkNotNullParameter(function, "$tmp0");
         function.invoke(arg0);
      }
      }

   }

   @Override
   public Object call_2(Object arg0) {
      Function1 function = this.callback;
      int flags = RegisterStaffActivity.DEFAULT_FLAGS;
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      // A non-null result that is not a Boolean throws ClassCastException here.
      return (Boolean)function.invoke(arg0);
   }
}
