/*
 * Ends a staff session and wraps API streams with shared error handling. logout clears the user
 * held in StaffApi.localUser, which StaffApiInjector must have set first, then deletes the
 * messaging token and restarts at the login screen. applyErrorHandling maps each item and each
 * error of a call stream to a response value and can move the work to the io scheduler.
 */
package app.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import app.common.MainThread;
import com.google.firebase.messaging.FirebaseMessaging;
import com.kakao.parking.staff.StaffApp;
import com.kakao.parking.staff.data.remote.StaffApi;
import com.kakao.parking.staff.ui.activity.LoginActivity;

import app.user.LocalUser;
import rx.Observable;
import rx.schedulers.Schedulers;

public final class SessionManager {

    public static final void logout() {
        LocalUser localUser = StaffApi.localUser;
        if (localUser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("localUser");
            // Unreachable, since the call above always throws; it only ends the branch for the
            // compiler.
            throw null;
        }
        localUser.setAccessToken(null);
        localUser.setStaffId(-1);
        localUser.setUserName(null);
        localUser.setLoginId(null);
        localUser.setParkingLotId(-1);
        localUser.setParkingLotName(null);
        localUser.setRefreshToken(null);
        localUser.setCompanyName(null);
        localUser.setAutoLogin(false);
        localUser.setDeviceToken(null);
        localUser.setLoggedOut(true);
        FirebaseMessaging.getInstance().deleteToken();
        StaffApp app = StaffApp.Companion.getInstance();
        Intent intent = new Intent(app, LoginActivity.class);
        // The application context has no task of its own, so NEW_TASK is needed to start an
        // activity from it; together with CLEAR_TASK it also clears the existing task, so back
        // cannot return to the signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        StaffApp.Companion.getInstance().startActivity(intent);
    }

    /**
     * Mask bits: 1 schedules the request, 4 uses ShowMessageLambda, 8 uses UnauthorizedHandler, 0x10
     * uses IgnoreErrorLambda. For example, 0x1D takes every default and schedules.
     */
    public static Observable applyErrorHandling(Observable observable, Function0 onNetworkError, Function1 onError, int mask) {
        // Each set bit of the mask selects the default for the matching argument.
        int asyncRequest = (mask & 1) != 0 ? 1 : 0;
        Function0 networkErrorAction = (mask & 4) != 0 ? ShowMessageLambda.INSTANCE : onNetworkError;
        UnauthorizedHandler predicate = (mask & 8) != 0 ? UnauthorizedHandler.INSTANCE : null;
        Function1 errorAction = (mask & 0x10) != 0 ? IgnoreErrorLambda.INSTANCE : onError;
        // Checked after the mask is read, so a null observable still fails before any stream is
        // built.
        Intrinsics.checkNotNullParameter(observable, "<this>");
        // Success items go through WrapResponseLambda; errors bypass this map and reach
        // onErrorReturn below.
        Observable mapped = observable.map(new FunctionAction(0, WrapResponseLambda.INSTANCE)::apply);
        // The handler is given the unmapped observable as its source.
        RetrofitErrorHandler errorHandler = new RetrofitErrorHandler(observable, networkErrorAction, predicate, errorAction);
        Observable result = mapped.onErrorReturn(new ResponseFunctionAction(errorHandler, 0)::apply);
        if (asyncRequest != 0) {
            // subscribeOn runs the upstream call on the io scheduler, and observeOn delivers
            // results on the scheduler from MainThread; with bit 1 clear, both stay on whatever
            // thread subscribes.
            result = result.observeOn(MainThread.mainThreadScheduler()).subscribeOn(Schedulers.io());
        }
        return result;
    }
}
