/*
 * Action that shows its message as a long toast, using the application instance as context.
 * UnauthorizedHandler posts it through MainThread.runOnUiThread.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import com.kakao.parking.staff.StaffApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShowToastLambda extends Lambda<Unit> implements Function0<Unit> {

    final String message;

    public final Unit invoke() {
        Context context = StaffApp.Companion.getInstance();
        Toast.makeText(context, this.message, Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }

    ShowToastLambda(String message) {
        super(0);
        this.message = message;
    }
}
