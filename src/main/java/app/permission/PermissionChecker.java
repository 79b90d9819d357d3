package app.permission;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicInteger;

import app.ui.BaseToolbarActivity;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.Subscriber;

/**
 * Checks and requests runtime permissions for the activity it is built with.
 */
public final class PermissionChecker {

    // Each request registers under its own key, so requests never take each other's answer.
    private static final AtomicInteger nextRequest = new AtomicInteger();

    private final BaseToolbarActivity activity;

    public PermissionChecker(BaseToolbarActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    public final boolean isGranted(String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        return ContextCompat.checkSelfPermission(this.activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasPermission(String permission) {
        return isGranted(permission);
    }

    /**
     * On subscribe asks the activity for the permission, then emits the answer once and
     * completes. The answer comes from the activity's permission result; a permission already
     * granted is answered at once.
     */
    public final Observable<Boolean> requestPermission(final String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        return Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                String key = "permission_request#" + nextRequest.getAndIncrement();
                final ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
                launcher[0] = activity.getActivityResultRegistry().register(key,
                        new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
                            @Override
                            public void onActivityResult(Boolean granted) {
                                launcher[0].unregister();
                                if (!subscriber.isUnsubscribed()) {
                                    subscriber.onNext(granted);
                                    subscriber.onCompleted();
                                }
                            }
                        });
                launcher[0].launch(permission);
            }
        });
    }
}
