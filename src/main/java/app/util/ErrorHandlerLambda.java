/*
 * Decides whether an error response still needs handling, taking an Observable receiver that is
 * only null-checked. If the predicate accepts the response, it counts as handled and nothing more
 * happens. Otherwise onError, when set, receives the response. A null predicate handles nothing,
 * so onError runs whenever it is set. ErrorHandlingAction builds one of these for each non-network
 * error.
 */
package app.util;

import com.kakao.parking.staff.data.remote.ErrorResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import rx.Observable;

final class ErrorHandlerLambda extends Lambda<Unit> implements Function1<Observable<Object>, Unit> {

    final Function1<ErrorResponse, Unit> onError;
    final Function1<ErrorResponse, Boolean> predicate;
    final ErrorResponse response;

    public final Unit invoke(Observable<Object> receiver) {
        int handled;
        Intrinsics.checkNotNullParameter(receiver, "$this$runOnMainThread");
        if ((predicate == null) ? false  : predicate.invoke(this.response).booleanValue()) {
            handled = 1;
        } else {
            handled = 0;
        }

        if (handled == 0) {
            if (onError != null) {
                onError.invoke(this.response);
            }
        }

        return Unit.INSTANCE;
    }

    ErrorHandlerLambda(Function1<? super ErrorResponse, Boolean> predicate, ErrorResponse response, Function1<? super ErrorResponse, Unit> onError) {
        super(1);
        this.predicate = (Function1) predicate;
        this.response = response;
        this.onError = (Function1) onError;
    }

}
