/*
 * Adapts one Kotlin function to RxJava: call runs it only for its side effect, while apply runs it
 * and hands back its result as a CommonResponse. Neither method changes the two final fields, so
 * one instance can serve both roles.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

/**
 * Wraps a Function1 as an Action1, and through apply as a Func1. type picks a case, but all five
 * branches invoke the function and discard its result.
 */
public final class ResponseFunctionAction implements Action1 {

    /**
     * The function that every path invokes; it is checked for null just before each invocation, so
     * a null one throws before anything runs.
     */
    public final Function1 function;
    /**
     * Only call reads this; apply ignores it.
     */
    public final int type;

    /**
     * Stores both values without checks, so a null function fails at the first apply or call, not
     * here.
     */
    public ResponseFunctionAction(Function1 function, int type) {
        this.function = function;
        this.type = type;
    }

    public final Object apply(Object arg) {
        Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Object invoke = function.invoke(arg);
        // The result must be a CommonResponse or null, otherwise ClassCastException.
        return (CommonResponse) invoke;
    }

    @Override
    public final void call(Object arg) {
        // Any value outside 1 to 4, such as 0 or -1, takes the default branch.
        switch (type) {
            case 1: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(arg);
                return;
            }
            case 2: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(arg);
                return;
            }
            case 3: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(arg);
                return;
            }
            case 4: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(arg);
                return;
            }
            default: {
                Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(arg);
                return;
            }
        }
    }
}
