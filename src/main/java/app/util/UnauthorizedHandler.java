/*
 * Predicate for ErrorHandlerLambda that claims only HTTP 401 responses. For a 401 with a live
 * current activity, it shows the response message in a StaffDialog and hands FinishActivityLambda
 * to that dialog. Without such an activity, it posts a toast with the message and logs out at
 * once. Any other status returns false, so the caller passes the error on to onError.
 */
package app.util;

import android.app.Activity;

import com.kakao.parking.staff.R;
import com.kakao.parking.staff.StaffApp;
import com.kakao.parking.staff.data.remote.ErrorResponse;

import app.common.MainThread;
import app.ui2.StaffDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.AppUiHelper;

final class UnauthorizedHandler extends Lambda<Boolean> implements Function1<ErrorResponse, Boolean> {
    public static final UnauthorizedHandler INSTANCE;

    public final Boolean invoke(ErrorResponse errorResponse) {
        Intrinsics.checkNotNullParameter(errorResponse, "it");
        boolean handled = true;
        if (errorResponse.getHttpStatusCode() == 401) {
            String message = errorResponse.getMessage();
            String title = AppUiHelper.getStringResource(R.string.error);
            Activity activity = StaffApp.getCurrentActivity();
            // A missing or finishing activity is not used for a dialog, so that case falls back to
            // a toast.
            if (activity != null && !activity.isFinishing()) {
                Intrinsics.checkNotNull(activity);
                new StaffDialog(activity, title, message, null, false, false, null, null, 248).show(FinishActivityLambda.INSTANCE);
            } else {
                MainThread.runOnUiThread(new ShowToastLambda(message));
                SessionManager.logout();
            }
        } else {
            handled = false;
        }

        return handled;
    }

    UnauthorizedHandler() {
        super(1);
    }

    static {
        INSTANCE = new UnauthorizedHandler();
    }
}
