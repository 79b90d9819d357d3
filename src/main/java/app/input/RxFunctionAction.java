package app.input;

import K2.Function1;

import L2.Intrinsics;

import com.kakao.parking.staff.ui.activity.LoginActivity;
import com.kakao.parking.staff.ui.activity.RegisterStaffActivity;

/**
 * Adapts one Function1 to both call_2 and call; kind is stored, but every branch invokes function
 * with obj the same way.
 */
public final class RxFunctionAction implements Z2.b_2, Z2.d {
    public final int kind;
    public final Function1 function;

    /**
     * The result is cast to Boolean, so function must return a Boolean or null; anything else
     * throws ClassCastException.
     */
    @Override
    public final Object call_2(Object obj) {
        switch (kind) {
            case 3:
                Function1 function1 = this.function;
                int i = LoginActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Boolean) function1.invoke(obj);
            default:
                Function1 function12 = this.function;
                int i2 = RegisterStaffActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                return (Boolean) function12.invoke(obj);
        }
    }

    /**
     * Discards whatever function returns; kinds 0, 1 and any other value behave alike.
     */
    @Override
    public final void call(Object obj) {
        switch (kind) {
            case 0:
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = this.function;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            default:
                Function1 function13 = this.function;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
        }
    }

    public RxFunctionAction(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }
}
