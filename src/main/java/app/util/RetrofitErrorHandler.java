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
 * Turns a Throwable from a Retrofit call into a CommonResponse carrying an ErrorResponse and null
 * data. Along the way it logs the error, may show a toast, and hands the error to
 * ErrorHandlingAction.
 */
final class RetrofitErrorHandler extends Lambda implements Function1 {

    final Observable<Object> source;
    final Function0<Unit> fallback;
    final Function1<ErrorResponse, Boolean> retryPredicate;
    final Function1<ErrorResponse, Unit> errorMapper;

    RetrofitErrorHandler(Observable<Object> observable, Function0<Unit> fallbackAction,
            Function1<? super ErrorResponse, Boolean> predicate, Function1<? super ErrorResponse, Unit> mapper) {
        super(1);
        this.source = observable;
        this.fallback = fallbackAction;
        this.retryPredicate = (Function1<ErrorResponse, Boolean>) predicate;
        this.errorMapper = (Function1<ErrorResponse, Unit>) mapper;
    }

    /**
     * An HTTP error gets its status code as responseCode. Any other Exception gets 0. A Throwable
     * that is not an Exception gets a null error and no toast or handle call.
     */
    @Override
    public final Object invoke(Object o) {
        try {
            Throwable throwable2 = (Throwable) o;
            Intrinsics.checkNotNullExpressionValue(throwable2, "it");
            ErrorMessages errorMessages = ErrorMessages.INSTANCE;
            ErrorHandlingAction action = new ErrorHandlingAction(this.source, this.fallback, this.retryPredicate, this.errorMapper);

            DebugLog.Logger log = DebugLog.logger;
            log.error(throwable2, "Retrofit Error");
            ErrorResponse errorResModel;
            Integer responseCode;
            if (throwable2 instanceof HttpException) {
                HttpException httpException = (HttpException) throwable2;
                Response response = httpException.response();
                ResponseBody errorBody;
                String errorResponse;
                if (response != null && (errorBody = response.errorBody()) != null) {
                    // This may throw IOException, which leaves through rethrow below. The body can
                    // be read only once.
                    errorResponse = errorBody.string();
                } else {
                    errorResponse = null;
                }
                if (errorResponse == null) {
                    errorResponse = "";
                }
                // An empty body parses to null and counts as unparsable too, not as success.
                try {
                    errorResModel = java.util.Objects.requireNonNull(new Gson().fromJson(errorResponse, ErrorResponse.class));
                } catch (Exception e) {
                    // Code -2 marks a body that could not be parsed. The message keeps the
                    // exception class and the raw text, for example "JsonSyntaxException =>
                    // <html>".
                    errorResModel = new ErrorResponse(e.getClass().getSimpleName() + " => " + errorResponse, -2, null, null, false, 0);
                }
                if (errorResModel != null) {
                    // The HTTP status is stored apart from the code parsed out of the body.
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

                responseCode = httpException.code();
                action.invoke(responseCode, errorResModel);
            } else if (!(throwable2 instanceof Exception)) {
                errorResModel = null;
            } else {
                // Non-IO exceptions also get the no-network message and code -1, but with
                // isNetworkError false.
                boolean isNetworkError = throwable2 instanceof IOException || throwable2 instanceof SocketTimeoutException;
                if (FeatureFlags.isEnabled()) {
                    log.debug("Class:" + throwable2.getClass().getSimpleName() + ", Message:" + throwable2.getMessage());
                }
                Boolean showMessage;
                if (!(Boolean) new Pair<>(showMessage = Boolean.TRUE, showMessage).getSecond()) {
                    AppUiHelper.showToast(AppUiHelper.getStringResource(R.string.error_msg_no_network_connect));
                }
                errorResModel = new ErrorResponse("Internal Error", -1, AppUiHelper.getStringResource(R.string.error_msg_no_network_connect), null, isNetworkError, 0);

                // 0 means no HTTP response was received.
                responseCode = 0;
                action.invoke(responseCode, errorResModel);
            }
            return new CommonResponse<>(null, errorResModel);
        } catch (Throwable thrown) {
            // Any failure inside, checked or not, is thrown on unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions, such as the IOException of ResponseBody.string(), without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
