/*
 * Immutable holder pairing an optional model with an optional ErrorResponse, with equality based
 * on both fields. Success means a model is present or no error is. So (model, null), (model,
 * error) and (null, null) all count as successful, and only (null, error) does not.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

public final class CommonResponse<T> {
    private final T model;
    private final com.kakao.parking.staff.data.remote.ErrorResponse errorResponse;

    public final boolean isSuccessful() { return (model != null) || (errorResponse == null); }

    public final T getModel() {
        return model;
    }

    /**
     * The same value as getModel(), under the name the Java presenters use.
     */
    public final T getData() {
        return model;
    }

    public CommonResponse(T model,
                           com.kakao.parking.staff.data.remote.ErrorResponse errorResponse) {
        this.model = model;
        this.errorResponse = errorResponse;
    }

    @Override
    public final String toString() {
        return "CommonResponse(model=" + this.model + ", errorResponse=" + this.errorResponse + ")";
    }

    @Override
    public final int hashCode() {
        int modelHash = this.model != null ? this.model.hashCode() : 0;
        // The hash is 31 * modelHash + errorHash, using 0 for a null part, so it agrees with
        // equals, which compares the same two fields.
        return modelHash * 31 + (this.errorResponse != null ? this.errorResponse.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // The raw instanceof check ignores T, so two responses with equal fields are equal
            // whatever their type arguments.
            if (other instanceof app.util.CommonResponse) {
                app.util.CommonResponse response = (app.util.CommonResponse) other;
                if (Intrinsics.areEqual(this.model, response.model) && Intrinsics.areEqual(this.errorResponse, response.errorResponse)) {
                    return true;
                }

            }

            return false;
        } else {
            return true;
        }
    }
}
