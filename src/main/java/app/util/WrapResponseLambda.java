/*
 * Shared function that wraps any value, null included, in a CommonResponse with no error, so
 * isSuccessful is always true for the result.
 */
package app.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class WrapResponseLambda extends Lambda<CommonResponse> implements Function1<Object, CommonResponse> {
    public static final WrapResponseLambda INSTANCE;

    public final CommonResponse invoke(Object value) {
        return new CommonResponse(value, null);
    }

    WrapResponseLambda() {
        super(1);
    }

    static {
        INSTANCE = new WrapResponseLambda();
    }
}
