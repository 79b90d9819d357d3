/*
 * Runs the app's real start path under Robolectric against a freshly started test backend.
 * launch() resolves the manifest's launch intent, sets up SplashActivity with it, advances the
 * main looper by 500 ms and returns the activity the splash started. The test expects a first
 * start to show the permission guide and dismissing the guide to lead to MainActivity. A second
 * launch in the same test should skip the guide and open the lot list.
 */
package com.kakao.parking.staff;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.kakao.parking.staff.ui.activity.MainActivity;
import com.kakao.parking.staff.ui.activity.ParkingLotListActivity;
import com.kakao.parking.staff.ui.activity.PermissionRequestActivity;
import com.kakao.parking.staff.ui.activity.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The app starts as Android starts it: StaffApp, then the manifest's launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void startBackend() throws Exception {
        // Restarts the backend before each test, so every test begins from the seeded state and
        // the app's API objects get the current component's user store.
        TestBackend.fresh();
    }

    @AfterClass
    public static void stopBackend() {
        // Shuts the backend server down once, after all tests of the class.
        TestBackend.stop();
    }

    /** Launches the manifest's launcher activity and returns the screen it opens after 500 ms. */
    static Intent launch() {
        Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, main).setup().get();
        // Moves the main looper's clock forward 500 ms so delayed work posted up to then runs; the
        // started screen is then read from the splash's shadow.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartGoesThroughThePermissionGuideThenTheLotListOpensDirectly() {
        Intent guide = launch();
        assertEquals(PermissionRequestActivity.class.getName(), guide.getComponent().getClassName());

        PermissionRequestActivity activity = Robolectric.buildActivity(PermissionRequestActivity.class, guide).setup().get();
        // The guide lists two permission entries on this first start.
        assertEquals(2, activity.permissionRequestAdapter.getItemCount());
        activity.findViewById(R.id.txtNoInfo).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The second launch goes straight to the lot list, so the state left by the first pass is
        // kept across launches within the test.
        assertEquals(ParkingLotListActivity.class.getName(), launch().getComponent().getClassName());
    }
}
