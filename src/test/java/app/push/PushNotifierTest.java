/*
 * Checks the rules by which PushNotifier passes a push to the app's event bus. An anonymous
 * subscriber records the type of every PushModel posted, and each test compares that list with the
 * pushes sent. Without a token only APPROVED gets through; with a token others pass; after logout
 * only APPROVED does, and a null type never does. The second test shows that CHANGED is announced
 * whether or not the screen is on, and EXITED even with notifications off, while no toast,
 * notification or started activity appears.
 */
package app.push;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.PowerManager;

import com.kakao.parking.staff.StaffApp;
import com.kakao.parking.staff.data.model.*;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import app.event.Subscribe;
import app.user.LocalUser;
import injection.AppComponent;
import ui.BaseApplication;

/** The rules by which PushNotifier drops, announces and shows a push. */
@RunWith(RobolectricTestRunner.class)
public class PushNotifierTest {

    private final List<PushType> announced = new ArrayList<>();
    private LocalUser user;
    private NotificationManager notifications;

    @Before
    public void start() {
        // PushNotifier is loaded once per test JVM: hand it this test's user store, as a new process would.
        ((AppComponent) StaffApp.Companion.getApplicationComponent()).inject(PushNotifier.INSTANCE);
        // The test's writes to this store are what the notifier reads when it decides.
        user = PushNotifier.INSTANCE.getLocalUser();
        // With no current activity, no screen can react in the foreground.
        StaffApp.setCurrentActivity(null);
        notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        BaseApplication.getInstance().register(new Object() {
            @Subscribe
            public void onPush(PushModel push) {
                announced.add(push.getPushType());
            }
        });
    }

    private static void handle(PushType type) {
        // Only the type varies between pushes; the message, number and key stay fixed.
        PushNotifier.handlePush(new PushModel(type, "message", 101, "pk"));
    }

    @Test
    public void withoutALoginOnlyApprovedPassesAndNothingWithoutAToken() {
        // No token yet, so this APPROVED is the only one of the first pushes to get through.
        handle(PushType.APPROVED);
        user.setAccessToken("token");
        handle(PushType.PICKED);
        user.setLoggedOut(true);
        // After logout, ENTERED and the null type are dropped, but APPROVED still passes.
        handle(PushType.ENTERED);
        handle(null);
        handle(PushType.APPROVED);
        assertEquals(Arrays.asList(PushType.PICKED, PushType.APPROVED), announced);
    }

    @Test
    public void changedIsAnnouncedButNotShownAndDisabledNotificationsShowNothing() {
        user.setAccessToken("token");
        handle(PushType.CHANGED);
        shadowOf((PowerManager) RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        handle(PushType.CHANGED);
        shadowOf(notifications).setNotificationsEnabled(false);
        handle(PushType.EXITED);
        // Runs anything posted to the main thread, so a toast or notification it would show is
        // counted before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(PushType.CHANGED, PushType.CHANGED, PushType.EXITED), announced);
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
