/*
 * Abstract D_2 call whose subclasses supply checkFeatures and getFeatures for an o_2 client; the
 * int type goes straight to the D_2 constructor.
 */
package app.api;

import com.google.android.gms.common.api.internal.D_2;

public abstract class FeatureApiCall extends D_2 {
    public FeatureApiCall(int type) {
        super(type);
    }

    public abstract boolean checkFeatures(com.google.android.gms.common.api.internal.o_2<?> client);

    public abstract t0.d[] getFeatures(com.google.android.gms.common.api.internal.o_2<?> client);
}
