package app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import rx.Observable;

final class MainThreadCallback extends Lambda<Unit> implements Function1<Observable<Object>, Unit> {

    final Function0<kotlin.Unit> onComplete;

    /**
     * Runs onComplete when one was given. The receiver is null-checked but otherwise unused.
     */
    public final Unit invoke(Observable<Object> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$runOnMainThread");
        Function0<Unit> function = this.onComplete;
        if (function != null) {
            function.invoke();
        }
        return Unit.INSTANCE;
    }

    MainThreadCallback(Function0<Unit> function) {
        super(1);
        this.onComplete = function;
    }

}
