/*
 * Shared no-argument action that shows a toast with the generel_error_message string resource,
 * looked up through AppUiHelper each time it runs.
 */
package app.util;

import com.kakao.parking.staff.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ui.AppUiHelper;

final class ShowMessageLambda extends Lambda<Unit> implements Function0<Unit> {
    public static final ShowMessageLambda INSTANCE;

    public final Unit invoke() {
        AppUiHelper.showToast(AppUiHelper.getStringResource(R.string.generel_error_message));
        return Unit.INSTANCE;
    }

    ShowMessageLambda() {
        super(0);
    }

    static {
        INSTANCE = new ShowMessageLambda();
    }
}
