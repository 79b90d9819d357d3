package ui;

import android.app.Application;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.kakao.parking.staff.data.model.PushModel;

import app.event.EventBus;

import javax.inject.Provider;

/**
 * Application base class. It keeps the running instance, the app's event bus and the one toast
 * that the app reuses.
 */
public abstract class BaseApplication extends Application {

    private static volatile BaseApplication instance;

    /**
     * Hands out the running instance; get() is getInstance().
     */
    public static final Provider<BaseApplication> appContextProvider = BaseApplication::getInstance;

    private final EventBus eventBus = new EventBus();

    private Toast toast;

    /**
     * Never returns null: before onCreate has stored the instance, this throws.
     */
    public static BaseApplication getInstance() {
        BaseApplication app = instance;
        if (app == null) {
            throw new IllegalStateException("The application has not been created yet");
        }
        return app;
    }

    public static EventBus getEventBus() {
        return getInstance().eventBus;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Subscribes the object's @Subscribe methods to the event bus.
     */
    public void register(Object subscriber) {
        eventBus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    /**
     * Posts the push to the event bus, on the calling thread, so that open screens can show it.
     */
    public void onPushReceived(PushModel pushModel) {
        eventBus.post(pushModel);
    }

    /**
     * The installed version name, for example "1.3.10".
     */
    public String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The shared toast, made on first use. Reusing it lets a new message replace the one on
     * screen. Call it on the main thread.
     */
    public Toast makeToast() {
        if (toast == null) {
            toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        }
        return toast;
    }
}
