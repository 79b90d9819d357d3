/*
 * Pending result bound to an ApiClientImpl whose c override returns the given Status as the u0.i_2
 * result.
 */
package app.api;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class ApiPendingResult extends BasePendingResult {
    public ApiPendingResult(ApiClientImpl apiClientImpl) {
        super(apiClientImpl);
    }

    @Override // com.google.android.gms.common.api.internal.BasePendingResult
    protected final u0.i_2 c(Status status) {
        // The Status object itself is the result.
        return status;
    }
}
