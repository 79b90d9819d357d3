/*
 * Adapts a Kotlin Function1 to RxJava's Action1. Both methods read the stored function at call
 * time and null-check it there, so constructing with null fails only on first use.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

/**
 * Function1 wrapper: apply expects a Boolean result, and call discards whatever is returned.
 */
public final class BooleanAction implements Action1 {

    public final Function1 function;

    public final Object apply(Object arg) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Object invoke = function.invoke(arg);
        // A non-Boolean result throws ClassCastException, while a null result is returned as null.
        return (Boolean) invoke;
    }

    @Override
    public final void call(Object p0) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    public BooleanAction(Function1 function) {
        this.function = function;
    }

}
