package app.util;

import com.kakao.parking.staff.data.remote.ErrorResponse;

import app.common.MainThread;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import rx.Observable;

final class ErrorHandlingAction extends Lambda<Unit> implements Function2<Integer, ErrorResponse, Unit> {
    final Observable<Object> subscriber;

    final Function0<Unit> onRetry;
    final Function1<ErrorResponse, Unit> onError;
    final Function1<ErrorResponse, Boolean> predicate;

    /**
     * Network errors lead to onRetry. Other non-null errors go to ErrorHandlerLambda. A null
     * response does nothing.
     */
    public final Unit invoke(Integer n, ErrorResponse response) {
        // n is only unboxed, so a null count throws NullPointerException.
        n.intValue();
        int i = response != null && response.getNetworkError() ? 1 : 0;

        if (i == 0) {
            if (response != null) {
                Observable<Object> subscriber = this.subscriber;
                Function1<ErrorResponse, Boolean> function = this.predicate;
                Function1<ErrorResponse, Unit> function1 = this.onError;
                MainThread.runOnMainThread(subscriber, (Function1) new ErrorHandlerLambda(function, response, function1));
            }
        } else {
            Observable<Object> subscriber2 = this.subscriber;
            Function0<Unit> function0 = this.onRetry;
            MainThread.runOnMainThread(subscriber2, (Function1) new MainThreadCallback(function0));
        }

        return Unit.INSTANCE;
    }

    /**
     * Argument order is subscriber, onRetry, predicate, onError.
     */
    ErrorHandlingAction(Observable<Object> subscriber, Function0<Unit> function0, Function1<? super ErrorResponse, Boolean> function1, Function1<? super ErrorResponse, Unit> function12) {
        super(2);
        this.subscriber = subscriber;
        this.onRetry = function0;
        this.predicate = (Function1) function1;
        this.onError = (Function1) function12;
    }
}
