/*
 * Wraps an optional no-argument action as a function of an Observable, the form
 * MainThread.runOnMainThread is given. ErrorHandlingAction uses it to run onNetworkError.
 */
package app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import rx.Observable;

final class MainThreadCallback extends Lambda<Unit> implements Function1<Observable<Object>, Unit> {

    /**
     * May be null, in which case invoke does nothing.
     */
    final Function0<kotlin.Unit> action;

    /**
     * Runs the action when one was given. The receiver is null-checked but otherwise unused.
     */
    public final Unit invoke(Observable<Object> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$runOnMainThread");
        if (action != null) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }

    MainThreadCallback(Function0<Unit> action) {
        super(1);
        this.action = action;
    }

}
