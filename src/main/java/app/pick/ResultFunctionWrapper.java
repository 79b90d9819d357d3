package app.pick;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import rx.functions.Action1;
import rx.functions.Func2;

/**
 * Holds one function and exposes it through two callback shapes; each method casts it to the
 * type that shape needs.
 */
public final class ResultFunctionWrapper implements Action1, Func2 {
    public final Object function;

    public ResultFunctionWrapper(Lambda lambda) {
        this.function = lambda;
    }

    @Override
    public final Object call(Object obj, Object obj2) {
        // In this two-argument form the stored object must be a Function2, or the cast throws
        // ClassCastException.
        Function2 function2 = (Function2) this.function;
        Intrinsics.checkNotNullParameter(function2, "$tmp0");
        return (Boolean) function2.invoke(obj, obj2);
    }

    @Override
    public final void call(Object obj) {
        Function1 function1 = (Function1) this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
