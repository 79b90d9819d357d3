package app.util;

import a3.w_2;
import a3.x;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessaging;
import com.kakao.parking.staff.data.remote.StaffApi;
import com.kakao.parking.staff.ui.activity.LoginActivity;

import local.LocalUser;
import ui.StaffApplication;

public final class SessionManager {

    /**
     * Clears every stored login field, using -1 for the ids, and marks the user logged out. It
     * then opens LoginActivity as a fresh task.
     */
    public static final void logout() {
        LocalUser localUser = StaffApi.localUser;
        // StaffApiInjector must have set localUser first, or this throws a NullPointerException.
        if (localUser == null) {
            L2.h_2.k("localUser");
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
        FirebaseMessaging.f().r();
        StaffApplication app = StaffApplication.Companion.getInstance();
        Intent intent = new Intent(app, LoginActivity.class);
        // NEW_TASK is needed because an Application context starts the activity. CLEAR_TASK drops
        // the back stack, so Back cannot return to logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        StaffApplication.Companion.getInstance().startActivity(intent);
    }

    /**
     * Mask bits: 1 schedules the request, 4 uses EmptyAction, 8 uses DefaultErrorPredicate, 0x10
     * uses EmptyErrorCallback. For example, 0x1D takes every default and schedules.
     */
    public static rx.e_2 applyErrorHandling(rx.e_2 observable, K2.a_2 fallback, K2.l_2 errorMapper, int mask) {
        // Each set bit of the mask selects the default for the matching argument.
        int asyncRequest = (mask & 1) != 0 ? 1 : 0;
        K2.a_2 fallbackAction = (mask & 4) != 0 ? EmptyAction.INSTANCE : fallback;
        // No predicate parameter exists, so with bit 8 clear the predicate is null.
        DefaultErrorPredicate retryPredicate = (mask & 8) != 0 ? DefaultErrorPredicate.INSTANCE : null;
        K2.l_2 mapper = (mask & 0x10) != 0 ? EmptyErrorCallback.INSTANCE : errorMapper;
        L2.h_2.f(observable, "<this>");
        WrapResponseLambda wrapResponse = WrapResponseLambda.INSTANCE;
        rx.e_2 mapped = observable.d(new FunctionAction(0, wrapResponse));
        // The handler is given the unwrapped source observable, not the mapped one.
        RetrofitErrorHandler errorHandler = new RetrofitErrorHandler(observable, fallbackAction, retryPredicate, mapper);
        rx.e_2 result = mapped.c(w_2.a(new ActivityAction(errorHandler, 0)));
        if (asyncRequest != 0) {
            rx.h_2 scheduler = X2.a_2.a();
            int bufferSize = e3.f_2.o;
            rx.e_2 scheduled;
            // e3.h_2 results use their own o() instead of the general operator.
            if (result instanceof e3.h_2) {
                scheduled = ((e3.h_2) result).o(scheduler);
            } else {
                scheduled = result.c(new a3.t_2<>(scheduler, bufferSize));
            }
            c3.c_2 workerScheduler = i3.a_2.c();
            if (scheduled instanceof e3.h_2) {
                result = ((e3.h_2) scheduled).o(workerScheduler);
            } else {
                result = rx.e_2.j(new x<>(scheduled, workerScheduler));
            }
        }
        return result;
    }
}
