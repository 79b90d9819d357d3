package app.util;

import com.google.gson.Gson;
import com.kakao.parking.staff.R;
import com.kakao.parking.staff.data.remote.ErrorResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;

import errors.ErrorMessages;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import ui.AppUiHelper;
import ui.FeatureFlags;

/**
 * Turns a Throwable from a Retrofit call into a CommonResponse carrying an ErrorResponse and null
 * data. Along the way it logs the error, may show a toast, and hands the error to
 * ErrorHandlingAction.
 */
final class RetrofitErrorHandler extends L2.i_2 implements K2.l_2 {

    final rx.e_2<Object> source;
    final K2.a_2<D2.o_2> fallback;
    final K2.l_2<ErrorResponse, Boolean> retryPredicate;
    final K2.l_2<ErrorResponse, D2.o_2> errorMapper;

    RetrofitErrorHandler(rx.e_2<Object> observable, K2.a_2<D2.o_2> fallbackAction,
            K2.l_2<? super ErrorResponse, Boolean> predicate, K2.l_2<? super ErrorResponse, D2.o_2> mapper) {
        super(1);
        this.source = observable;
        this.fallback = fallbackAction;
        this.retryPredicate = (K2.l_2<ErrorResponse, Boolean>) predicate;
        this.errorMapper = (K2.l_2<ErrorResponse, D2.o_2>) mapper;
    }

    /**
     * An HTTP error gets its status code as responseCode. Any other Exception gets 0. A Throwable
     * that is not an Exception gets a null error and no toast or handle call.
     */
    @Override
    public final Object invoke(Object o) {
        try {
            Throwable throwable2 = (Throwable) o;
            L2.h_2.e(throwable2, "it");
            ErrorMessages errorMessages = ErrorMessages.INSTANCE;
            ErrorHandlingAction action = new ErrorHandlingAction(this.source, this.fallback, this.retryPredicate, this.errorMapper);

            l3.a_2.a_3 log = l3.a_2.a;
            log.c(throwable2, "Retrofit Error");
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
                // After this block errorResModel can be null, so every later use is guarded.
                try {
                    errorResModel = new Gson().fromJson(errorResponse, ErrorResponse.class);
                } catch (Exception e) {
                    // Code -2 marks a body that could not be parsed. The message keeps the
                    // exception class and the raw text, for example "JsonSyntaxException =>
                    // <html>".
                    errorResModel = new ErrorResponse(e.getClass().getSimpleName() + " => " + errorResponse, -2, null, null, false, 0, 48, null);
                }
                if (errorResModel != null) {
                    // The HTTP status is stored apart from the code parsed out of the body.
                    errorResModel.setHttpStatusCode(httpException.code());
                }

                if (FeatureFlags.isEnabled()) {
                    l3.a_2.a.b("ErrorResponse:" + errorResModel);
                }
                if (errorResModel != null) {
                    errorResModel.getCode();
                }
                Boolean showMessage;
                if (!(Boolean) new D2.i_2<>(showMessage = Boolean.TRUE, showMessage).c()) {
                    String errorMsg = errorMessages.message(errorResModel != null ? Integer.valueOf(errorResModel.getCode()) : null,
                            errorResModel != null ? errorResModel.getMsg() : null);
                    if (errorMsg != null)
                        AppUiHelper.showToast(errorMsg);
                }

                responseCode = httpException.code();
                action.handle(responseCode, errorResModel);
            } else if (!(throwable2 instanceof Exception)) {
                errorResModel = null;
            } else {
                // Non-IO exceptions also get the no-network message and code -1, but with
                // isNetworkError false.
                boolean isNetworkError = throwable2 instanceof IOException || throwable2 instanceof SocketTimeoutException;
                if (FeatureFlags.isEnabled()) {
                    log.b("Class:" + throwable2.getClass().getSimpleName() + ", Message:" + throwable2.getMessage());
                }
                Boolean showMessage;
                if (!(Boolean) new D2.i_2<>(showMessage = Boolean.TRUE, showMessage).d()) {
                    AppUiHelper.showToast(AppUiHelper.getStringResource(R.string.error_msg_no_network_connect));
                }
                errorResModel = new ErrorResponse("Internal Error", -1, AppUiHelper.getStringResource(R.string.error_msg_no_network_connect), null, isNetworkError, 0, 32, null);

                // 0 means no HTTP response was received.
                responseCode = 0;
                action.handle(responseCode, errorResModel);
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
