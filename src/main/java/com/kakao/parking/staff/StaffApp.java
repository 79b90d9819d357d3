/*
 * Application entry point that, in onCreate, publishes itself as a static instance, initializes
 * permission handling and logging, builds the Dagger application component around an
 * ApplicationModule holding this app, stores that component in a static field and then registers
 * ActivityTracker. ActivityTracker keeps the static currentActivity pointing at the resumed
 * activity and clears it when that same activity pauses, stops or is destroyed. The Companion
 * getters throw instead of returning null, so any code reaching them, including StaffApi's static
 * initializer, must run after onCreate has stored the instance and the component.
 */
package com.kakao.parking.staff;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.di.ApplicationModule;

import injection.AppComponent;
import injection.DaggerAppComponent;

import app.log.DebugLog;

import ui.BaseApplication;
import ui.PermissionResultHandler;

public class StaffApp extends BaseApplication {

    public static final StaffApp getInstance() {
        return StaffApp.instance;
    }

    /**
     * Null until onCreate runs; volatile lets other threads see values written on the main thread.
     */
    private static volatile StaffApp instance;

    private static volatile Activity lastActivity;
    private static volatile Activity currentActivity;

    /**
     * Null before the first resume and whenever no tracked activity is in the foreground.
     */
    public static final Activity getCurrentActivity() {
        return StaffApp.currentActivity;
    }

    public static final void setCurrentActivity(Activity activity) {
        StaffApp.currentActivity = activity;
    }

    public static final Activity getLastActivity() {
        return StaffApp.lastActivity;
    }

    public static final void setLastActivity(Activity activity) {
        StaffApp.lastActivity = activity;
    }

    public static final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        public static final ActivityTracker INSTANCE = new ActivityTracker();

        private ActivityTracker() {
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
            // The bundle goes unchecked because Android passes null when the activity has no saved
            // state.
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            clearCurrentActivity(activity);
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            clearCurrentActivity(activity);
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            setCurrentActivity(activity);
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(bundle, "savedInstanceState");
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            clearCurrentActivity(activity);
        }

        // Forgets the current activity only if it is the one leaving the foreground
        private static void clearCurrentActivity(Activity activity) {
            // The comparison keeps a newer activity: if A pauses, B resumes and only then A stops,
            // current stays B.
            if (Intrinsics.areEqual(getCurrentActivity(), activity)) {
                setCurrentActivity(null);
            }
        }
    }

    public static AppComponent applicationComponent;

    public static final class Companion {

        public static StaffApp getInstance() {
            StaffApp instance = StaffApp.getInstance();
            if (instance != null) {
                return instance;
            }
            // This call always throws, so the throw null after it is never reached and only ends
            // the method without a return value.
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }

        public static AppComponent getApplicationComponent() {
            AppComponent appComponent = StaffApp.applicationComponent;
            if (appComponent != null) {
                return appComponent;
            }
            Intrinsics.throwUninitializedPropertyAccessException("applicationComponent");
            throw null;
        }

        public static void setApplicationComponent(DaggerAppComponent appComponent) {
            StaffApp.applicationComponent = appComponent;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Set first so getInstance returns this app for every later step in onCreate.
        instance = this;

        PermissionResultHandler.init();

        String packageName = getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
        // The tag is set before the first log line so that line already carries the package name.
        DebugLog.logger.setTag(packageName);

        DebugLog.logger.log("App Start!!");


        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.applicationModule(new ApplicationModule(this));

        DaggerAppComponent appComponent = builder.build();

        // Until this runs, Companion.getApplicationComponent throws; StaffApi's static initializer
        // calls it.
        Companion.setApplicationComponent(appComponent);

        // Registered last, so only lifecycle events from here on update currentActivity.
        registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE);
    }
}
