/*
 * Shared no-argument action that finishes the current activity when there is one, then logs the
 * session out in either case. UnauthorizedHandler passes INSTANCE to StaffDialog.show.
 */
package app.util;

import android.app.Activity;

import com.kakao.parking.staff.StaffApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FinishActivityLambda extends Lambda<Unit> implements Function0<Unit> {

    public static final FinishActivityLambda INSTANCE;

    public final Unit invoke() {
        Activity activity;
        if ((activity = StaffApp.getCurrentActivity()) != null) {
            activity.finish();
        }
        SessionManager.logout();
        return Unit.INSTANCE;
    }

    FinishActivityLambda() {
        super(0);
    }

    static {
        INSTANCE = new FinishActivityLambda();
    }
}
