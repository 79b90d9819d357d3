/*
 * Adapts a stored Kotlin Function1 to an RxJava Action1 so it can be passed to
 * Observable.subscribe; call null-checks the function and invokes it with each emitted value.
 */
package app.pick;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class FunctionWrapper implements Action1 {
    public final int type;
    public final Object function;

    public FunctionWrapper(int type, Object function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void call(Object value) {
        int type = this.type;
        Object function = this.function;
        // Both branches cast to Function1 and invoke it, so type 0 and any other value behave the
        // same.
        switch (type) {
            case 0:
                Function1 function1 = (Function1) function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(value);
                break;
            default:
                Function1 function12 = (Function1) function;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(value);
                break;
        }
    }
}
