/*
 * Immutable holder that ties a D_2 callback to an int client id and the u0.c_2 API it belongs to.
 */
package app.api;

import com.google.android.gms.common.api.internal.D_2;

public final class ApiRecord {
    public final D_2 callback;
    public final int clientId;
    public final u0.c_2<?> api;

    public ApiRecord(D_2 callback, int clientId, u0.c_2<?> api) {
        this.callback = callback;
        this.clientId = clientId;
        this.api = api;
    }
}
