/*
 * Turns an error from a Retrofit call stream into a CommonResponse that carries an ErrorResponse,
 * so the stream can emit a value instead of failing. Each call logs the error, then builds the
 * ErrorResponse in one of two ways: from the HTTP error body, or from a fixed internal-error
 * template. It then hands the status code and that model to an ErrorHandlingAction built from the
 * four callbacks held since construction. SessionManager.applyErrorHandling creates one handler
 * per wrapped stream and passes it to onErrorReturn, so invoke runs once for each error the stream
 * signals.
 */
package app.util;

import com.google.gson.Gson;
import com.kakao.parking.staff.R;
import com.kakao.parking.staff.data.remote.ErrorResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import app.log.DebugLog;
import errors.ErrorMessages;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;
import ui.AppUiHelper;
import ui.FeatureFlags;

/**
 * Extends the Kotlin Lambda base so it can go wherever a one-argument Kotlin function is expected.
 */
final class RetrofitErrorHandler extends Lambda implements Function1 {

    /**
     * This field and the three callbacks below are read only to build each new
     * ErrorHandlingAction; predicate is null when SessionManager's mask leaves bit 8 clear.
     */
    final Observable<Object> source;
    final Function0<Unit> onNetworkError;
    final Function1<ErrorResponse, Boolean> predicate;
    final Function1<ErrorResponse, Unit> onError;

    RetrofitErrorHandler(Observable<Object> source, Function0<Unit> onNetworkError,
            Function1<? super ErrorResponse, Boolean> predicate, Function1<? super ErrorResponse, Unit> onError) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
        this.source = source;
        this.onNetworkError = onNetworkError;
        // Unchecked casts narrow the wildcard types so the callbacks can be handed on with exact
        // types.
        this.predicate = (Function1<ErrorResponse, Boolean>) predicate;
        this.onError = (Function1<ErrorResponse, Unit>) onError;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            // The argument must be a Throwable; anything else fails this cast with
            // ClassCastException.
            Throwable throwable = (Throwable) o;
            Intrinsics.checkNotNullExpressionValue(throwable, "it");
            ErrorMessages errorMessages = ErrorMessages.INSTANCE;
            // A new action is built for each error from the held callbacks.
            ErrorHandlingAction action = new ErrorHandlingAction(this.source, this.onNetworkError, this.predicate, this.onError);

            DebugLog.Logger log = DebugLog.logger;
            log.error(throwable, "Retrofit Error");
            ErrorResponse errorResModel;
            Integer responseCode;
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                Response response = httpException.response();
                ResponseBody errorBody;
                String errorText;
                // A missing response or body gives null, which becomes an empty string below, so
                // the parser always gets a non-null input.
                if (response != null && (errorBody = response.errorBody()) != null) {
                    errorText = errorBody.string();
                } else {
                    errorText = null;
                }
                if (errorText == null) {
                    errorText = "";
                }
                // An empty body parses to null and counts as unparsable too, not as success.
                try {
                    errorResModel = java.util.Objects.requireNonNull(new Gson().fromJson(errorText, ErrorResponse.class));
                } catch (Exception e) {
                    // An empty body ends here with message "NullPointerException => " and code -2;
                    // a plain-text body such as "Bad Gateway" gives the simple name of Gson's
                    // exception followed by " => Bad Gateway", and the network flag stays false.
                    errorResModel = new ErrorResponse(e.getClass().getSimpleName() + " => " + errorText, -2, null, null, false, 0);
                }
                if (errorResModel != null) {
                    // The HTTP status is stored in the model even when the body parsed, so a
                    // caller can read it from the model alone.
                    errorResModel.setHttpStatusCode(httpException.code());
                }

                if (FeatureFlags.isEnabled()) {
                    DebugLog.logger.debug("ErrorResponse:" + errorResModel);
                }
                if (errorResModel != null) {
                    errorResModel.getCode();
                }
                Boolean showMessage;
                if (!(Boolean) new Pair<>(showMessage = Boolean.TRUE, showMessage).getFirst()) {
                    String errorMsg = errorMessages.message(errorResModel != null ? Integer.valueOf(errorResModel.getCode()) : null,
                            errorResModel != null ? errorResModel.getMsg() : null);
                    if (errorMsg != null)
                        AppUiHelper.showToast(errorMsg);
                }

                // The action gets the raw status, e.g. 401, alongside the model that now also
                // carries it.
                responseCode = httpException.code();
                action.invoke(responseCode, errorResModel);
            } else if (!(throwable instanceof Exception)) {
                errorResModel = null;
            } else {
                // Any other Exception gets the fixed model below, and only IOException types set
                // its network flag: an IllegalStateException yields code -1 with the flag false.
                boolean isNetworkError = throwable instanceof IOException || throwable instanceof SocketTimeoutException;
                if (FeatureFlags.isEnabled()) {
                    log.debug("Class:" + throwable.getClass().getSimpleName() + ", Message:" + throwable.getMessage());
                }
                Boolean showMessage;
                if (!(Boolean) new Pair<>(showMessage = Boolean.TRUE, showMessage).getSecond()) {
                    AppUiHelper.showToast(AppUiHelper.getStringResource(R.string.error_msg_no_network_connect));
                }
                errorResModel = new ErrorResponse("Internal Error", -1, AppUiHelper.getStringResource(R.string.error_msg_no_network_connect), null, isNetworkError, 0);

                // Status 0 marks that no HTTP response exists for this error.
                responseCode = 0;
                action.invoke(responseCode, errorResModel);
            }
            // The first slot is null on every path; the error slot is null only for throwables
            // that are not Exceptions.
            return new CommonResponse<>(null, errorResModel);
        } catch (Throwable thrown) {
            // Anything thrown while handling, including from the callbacks, propagates as is, so
            // onErrorReturn sees a new error instead of a value.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions, such as the IOException of ResponseBody.string(), without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
