/*
 * Base activity that builds a DaggerActivityComponent on creation and injects the concrete
 * activity through an ActivityComponent method found by reflection. It owns a lazily built
 * please-wait ProgressDialog that can't be cancelled, and it shows message dialogs. While resumed
 * it records itself as StaffApp's last activity, and it plays TransitionAnimation pairs on enter
 * and on finish. On destroy it dismisses the dialog, clears the last-activity record and detaches
 * each BasePresenter held in fields of its runtime class. Subclasses choose animations by
 * overriding getEnterTransition and getExitTransition, and returning null skips the animation.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import app.dagger.DaggerActivityComponent;
import app.di.PermissionCheckerModule;
import app.di.ComponentCastHolder;
import app.di.PresenterModule;
import app.log.DebugLog;
import base.BasePresenter;
import app.mvp.ProgressDialogView;
import app.ui2.StaffDialog;

import com.kakao.parking.staff.R;
import com.kakao.parking.staff.StaffApp;
import com.kakao.parking.staff.injection.component.ActivityComponent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;

public abstract class BaseActivity extends BaseToolbarActivity implements ProgressDialogView, presenter.MessageDialogView, PresenterHost {
    // Activity type -> the single-argument ActivityComponent method that injects it.
    private static final LinkedHashMap injectorMethods;
    /**
     * Built on the first getValue. The dismissProgressDialog call in onDestroy also builds it if
     * nothing did earlier.
     */
    private final Lazy progressDialog;

    static {
        // Only methods with exactly one parameter are kept. If two share a parameter type,
        // whichever is iterated later replaces the earlier entry.
        LinkedHashMap map = new LinkedHashMap();
        Method[] declaredMethods = ActivityComponent.class.getDeclaredMethods();
        Intrinsics.checkNotNullExpressionValue(declaredMethods, "ActivityComponent::class.java.declaredMethods");
        for (Method method : declaredMethods) {
            Class[] parameterTypes = method.getParameterTypes();
            if (parameterTypes.length == 1) {
                Class type = parameterTypes[0];
                Intrinsics.checkNotNullExpressionValue(type, "types[0]");
                map.put(type, method);
            }
        }
        injectorMethods = map;
    }

    public BaseActivity() {
        final class ProgressDialogInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
            ProgressDialogInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Context context = BaseActivity.this;
                Intrinsics.checkNotNullParameter(context, "context");
                ProgressDialog dialog = new ProgressDialog(context);
                // Style 0 is ProgressDialog.STYLE_SPINNER. Because the dialog can't be cancelled,
                // the back key does not close it.
                dialog.setProgressStyle(0);
                dialog.setMessage(context.getString(R.string.message_please_wait));
                dialog.setCancelable(false);
                return dialog;
            }
        }
        progressDialog = LazyKt.lazy(new ProgressDialogInitializer());
    }

    @Override
    public final void showProgressDialog() {
        // Skipped while the activity is finishing. A dialog that is already visible is dismissed
        // and then shown again.
        if (!isFinishing()) {
            if (((Dialog) progressDialog.getValue()).isShowing()) {
                ((Dialog) progressDialog.getValue()).dismiss();
            }
            ((Dialog) progressDialog.getValue()).show();
        }
    }

    @Override
    public final void dismissProgressDialog() {
        if (((Dialog) progressDialog.getValue()).isShowing()) {
            ((Dialog) progressDialog.getValue()).dismiss();
        }
    }

    private final void injectActivity() {
        try {
            DaggerActivityComponent.Builder builder = DaggerActivityComponent.builder();
            builder.applicationComponent(StaffApp.Companion.getApplicationComponent());
            builder.permissionCheckerModule(new PermissionCheckerModule(this));
            ComponentCastHolder castHolder;
            // Both branches add a PresenterModule; only the cast holder differs.
            if (this instanceof PresenterHost) {
                builder.presenterModule(new PresenterModule());
                castHolder = new ComponentCastHolder((PresenterHost) this);
            } else {
                builder.presenterModule(new PresenterModule());
                castHolder = new ComponentCastHolder(null);
            }
            builder.componentCastHolder(castHolder);
            DaggerActivityComponent component = builder.build();
            // The lookup uses the exact runtime class, so a subclass with no injector method of
            // its own is not injected, even when a superclass has one.
            Method method = (Method) injectorMethods.get(getClass());
            if (method != null) {
                method.invoke(component, this);
            }
            // The enter animation is applied after injection, and a null transition leaves the
            // system default in place.
            TransitionAnimation enterTransition = getEnterTransition();
            if (enterTransition != null) {
                enterTransition.applyTransition(this);
            }
        } catch (Throwable throwable) {
            // Reflection errors such as InvocationTargetException pass through as they are instead
            // of being wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void showMessageDialog(String message, String title, boolean cancelable) {
        Intrinsics.checkNotNullParameter(message, "message");
        StaffDialog staffDialog = new StaffDialog(this, title, message, null, cancelable, false, null, null, 488);
        staffDialog.show(null);
    }

    private final void clearCurrentActivity() {
        DebugLog.Logger appLogger = DebugLog.logger;
        appLogger.log("CurrentActivity : " + (StaffApp.getLastActivity() != null ? String.valueOf(StaffApp.getLastActivity()) : ""));
        Activity lastActivity = StaffApp.getLastActivity();
        // The record is cleared only if it still points here, so pausing this activity after
        // another has resumed keeps the newer record.
        if (lastActivity != null && Intrinsics.areEqual(lastActivity, this)) {
            StaffApp.setLastActivity(null);
        }
    }

    protected TransitionAnimation getEnterTransition() {
        return TransitionAnimation.getDefault();
    }

    protected TransitionAnimation getExitTransition() {
        return TransitionAnimation.getDefault();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        injectActivity();
    }

    @Override
    protected void onDestroy() {
        try {
            dismissProgressDialog();
            clearCurrentActivity();
            super.onDestroy();
            // Lets presenters held in fields release their resources.
            Field[] declaredFields = getClass().getDeclaredFields();
            Intrinsics.checkNotNullExpressionValue(declaredFields, "javaClass.declaredFields");
            // getDeclaredFields covers only fields declared by the runtime class itself, not
            // inherited ones.
            for (Field declaredField : declaredFields) {
                Field field = declaredField;
                boolean isAccessible = field.isAccessible();
                if (!isAccessible) {
                    field.setAccessible(true);
                }
                Object value = field.get(this);
                if (value instanceof BasePresenter) {
                    ((BasePresenter) value).detach();
                }
                // Accessibility is switched back off for fields that were not accessible before.
                if (!isAccessible) {
                    field.setAccessible(false);
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onPause() {
        clearCurrentActivity();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set after super.onResume and cleared again by onPause and onDestroy.
        StaffApp.setLastActivity(this);
    }

    @Override
    public final void createAndRegister(Bundle savedInstanceState) {
        super.createAndRegister(savedInstanceState);
        // Injection runs here as well as in onCreate.
        injectActivity();
    }

    @Override
    public final void finish() {
        super.finish();
        // The pop pair of the exit transition is applied right after finish.
        TransitionAnimation exitTransition = getExitTransition();
        if (exitTransition != null) {
            exitTransition.applyPopTransition(this);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked throwables need no
        // throws clause. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
