/*
 * Contract for a host that keeps LifecycleCallback objects looked up by class, exposes its
 * Activity and can start an activity for a result.
 */
package app.api;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleFragment {
    LifecycleCallback getCallback(Class type);

    void addCallback(LifecycleCallback callback);

    Activity getHostActivity();

    void startActivityForResult(Intent intent, int requestCode);
}
