package transport;

import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

import com.kakao.parking.staff.ui.activity.SmsVerificationActivity;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 `target` to Action1. Any other kind of `target` throws ClassCastException.
 */
public final class CallbackAdapter implements Action1 {
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final void call(Object obj) {
        Function1 function1 = (Function1) this.target;
        int i = SmsVerificationActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
