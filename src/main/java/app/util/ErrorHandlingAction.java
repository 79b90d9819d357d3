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
    final Observable<Object> source;

    final Function0<Unit> onNetworkError;
    final Function1<ErrorResponse, Unit> onError;
    final Function1<ErrorResponse, Boolean> predicate;

    /**
     * Network errors lead to onNetworkError. Other non-null errors go to ErrorHandlerLambda. A null
     * response does nothing.
     */
    public final Unit invoke(Integer responseCode, ErrorResponse response) {
        // responseCode is only unboxed, so a null code throws NullPointerException.
        responseCode.intValue();
        int networkError = response != null && response.getNetworkError() ? 1 : 0;

        if (networkError == 0) {
            if (response != null) {
                MainThread.runOnMainThread(source, new ErrorHandlerLambda(predicate, response, onError));
            }
        } else {
            MainThread.runOnMainThread(source, new MainThreadCallback(onNetworkError));
        }

        return Unit.INSTANCE;
    }

    /**
     * Argument order is source, onNetworkError, predicate, onError.
     */
    ErrorHandlingAction(Observable<Object> source, Function0<Unit> onNetworkError, Function1<? super ErrorResponse, Boolean> predicate, Function1<? super ErrorResponse, Unit> onError) {
        super(2);
        this.source = source;
        this.onNetworkError = onNetworkError;
        this.predicate = (Function1) predicate;
        this.onError = (Function1) onError;
    }
}
