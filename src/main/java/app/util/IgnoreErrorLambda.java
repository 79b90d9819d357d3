package app.util;

import com.kakao.parking.staff.data.remote.ErrorResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IgnoreErrorLambda extends Lambda<Unit> implements Function1<ErrorResponse, Unit> {
    public static final IgnoreErrorLambda INSTANCE;

    /**
     * Ignores the error, but still rejects a null argument through the parameter check.
     */
    public final Unit invoke(ErrorResponse error) {
        Intrinsics.checkNotNullParameter(error, "it");
        return Unit.INSTANCE;
    }

    IgnoreErrorLambda() {
        super(1);
    }

    static {
        INSTANCE = new IgnoreErrorLambda();
    }
}
