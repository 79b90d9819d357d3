/*
 * Delivers push intents to StaffFirebaseMessagingService as the platform does, for a staff member
 * logged in before each test. It checks the toasts and the notifications on the DEFAULT channel,
 * whose tap intent carries a PushModel. It also checks NotificationActivity over the lock screen
 * when the screen is off, and MainActivity's highlighting and reloading when it is up. push()
 * builds the intent, deliver() starts a new service with it for lot 101, and posted() reads the
 * shown notifications. Asynchronous results are awaited with
 * RegistrationIntentServiceTest.waitFor.
 */
package com.kakao.parking.staff.gcm;

import static com.kakao.parking.staff.gcm.RegistrationIntentServiceTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.graphics.drawable.ColorDrawable;
import android.os.PowerManager;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.parking.staff.*;
import com.kakao.parking.staff.data.model.*;
import com.kakao.parking.staff.ui.activity.*;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.*;

import app.parking.ui.PickListAdapter;

/** Incoming pushes, delivered to the messaging service as the platform does, for a logged-in staff member. */
@RunWith(RobolectricTestRunner.class)
public class StaffFirebaseMessagingServiceTest {

    /**
     * Both fields are set in start() before each test.
     */
    private Application app;
    private NotificationManager notifications;

    @Before
    public void start() throws Exception {
        TestBackend.fresh();
        app = RuntimeEnvironment.getApplication();
        // Posting notifications needs this runtime permission on recent platform levels.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        RegistrationIntentServiceTest.login(R.id.et_phone, "01011112222", R.id.et_password, "111111", R.id.bt_login);
        // Drops the starts and toasts caused by the login, so each test sees only what its pushes
        // cause.
        shadowOf(app).clearNextStartedActivities();
        ShadowToast.reset();
    }

    @AfterClass
    public static void stop() {
        TestBackend.stop();
    }

    /**
     * Every value travels as a string extra, the lot id included; message may be null.
     */
    private static Intent push(String type, String lot, String pickToken, String message) {
        return new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("type", type)
                .putExtra("parking_lot_id", lot).putExtra("pick_token", pickToken).putExtra("message", message);
    }

    private static void deliver(String type, String pickToken, String message) {
        // Each call builds a new service instance, always for lot "101".
        Robolectric.buildService(StaffFirebaseMessagingService.class, push(type, "101", pickToken, message)).create().startCommand(0, 1);
    }

    private List<Notification> posted() {
        return shadowOf(notifications).getAllNotifications();
    }

    @Test
    public void screenOnShowsAToastAndANotificationThatOpensMainActivity() throws Exception {
        deliver("picked", "pk1a2b3c4d10100001", "new pick");
        // The toast and the notification both appear only after background work, so the test waits
        // for both.
        waitFor(() -> ShadowToast.shownToastCount() > 0 && !posted().isEmpty());
        assertEquals("new pick", ShadowToast.getTextOfLatestToast());
        assertEquals("new pick", shadowOf(posted().get(0)).getContentText());
        assertNotNull(notifications.getNotificationChannel("DEFAULT").getSound());
        Intent tap = shadowOf(posted().get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // The tap intent carries the parsed push: the type "picked" becomes PushType.PICKED and
        // the lot "101" becomes the number 101.
        assertEquals(new PushModel(PushType.PICKED, "new pick", 101, "pk1a2b3c4d10100001"), tap.getSerializableExtra("push_model"));

        // A second push before the first is tapped: its notification opens the second push.
        deliver("entered", "pk1a2b3c4d10100002", "second");
        // Waits until the first posted notification shows the second message; its tap intent must
        // then carry the second push.
        waitFor(() -> "second".equals(shadowOf(posted().get(0)).getContentText()));
        assertEquals(new PushModel(PushType.ENTERED, "second", 101, "pk1a2b3c4d10100002"),
                shadowOf(posted().get(0).contentIntent).getSavedIntent().getSerializableExtra("push_model"));
    }

    @Test
    public void screenOffOpensNotificationActivityOverTheLockScreen() throws Exception {
        PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        // With the screen marked off, the push starts NotificationActivity as well as posting its
        // notification.
        shadowOf(power).setIsInteractive(false);
        deliver("entered", "pk1a2b3c4d10100003", " car in ");
        waitFor(() -> !posted().isEmpty());
        Intent alert = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), alert.getComponent().getClassName());
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class, alert).setup().get();
        TextView message = screen.findViewById(R.id.tv_result_message);
        // The pushed message " car in " is shown trimmed.
        assertEquals("car in", message.getText().toString());
        // The window flag lets the screen show over the lock screen.
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);

        // The screen is on now: a new push replaces the message and only posts the notification.
        shadowOf(power).setIsInteractive(true);
        // Cleared so the wait below sees only the next push's notification.
        notifications.cancelAll();
        deliver("exited", "pk1a2b3c4d10100004", "car out");
        waitFor(() -> !posted().isEmpty());
        // One more looper pass lets the open screen update its message.
        ShadowLooper.idleMainLooper();
        assertEquals("car out", message.getText().toString());
        // Neither push in this test showed a toast: the first came with the screen off, the second
        // while NotificationActivity was open.
        assertEquals(0, ShadowToast.shownToastCount());

        screen.findViewById(R.id.tv_show).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Tapping show opens MainActivity, finishes the screen and removes the posted
        // notifications.
        assertTrue(screen.isFinishing() && posted().isEmpty());
        // A second screen built from the same intent checks that close finishes it too.
        NotificationActivity other = Robolectric.buildActivity(NotificationActivity.class, alert).setup().get();
        other.findViewById(R.id.tv_close).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void mainActivityUpHighlightsThePushedPickAndReloads() throws Exception {
        deliver("picked", "pk1a2b3c4d10100007", "tomorrow");
        waitFor(() -> !posted().isEmpty());
        // Opens MainActivity with the notification's tap intent, as a tap would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(posted().get(0).contentIntent).getSavedIntent()).setup().get();
        // Counts onChanged calls on the today list's adapter as list loads.
        int[] loads = {0};
        main.getTodayPickListAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads[0]++;
            }
        });
        waitFor(() -> main.getTomorrowPickListAdapter().getItemCount() > 0);
        RecyclerView list = main.findViewById(R.id.rcv_today_pick_list);
        // The pick pushed with "tomorrow" is highlighted only in the tomorrow list.
        assertEquals(List.of(), highlighted(main.getTodayPickListAdapter(), list));
        assertEquals(List.of("22사5566"), highlighted(main.getTomorrowPickListAdapter(), list));
        // Opening MainActivity from the push also removed its notification.
        assertTrue(posted().isEmpty());
        int before;
        // Repeats until 300 ms pass with no new onChanged, so later counts come only from the next
        // push.
        do { // until the screen's own loads are over
            before = loads[0];
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
        } while (before != loads[0]);

        ShadowToast.reset();
        deliver("entered", "pk1a2b3c4d10100002", "today");
        // A copy of before, because the lambda needs an effectively final value.
        int loaded = before;
        // With MainActivity up, this push reloads today's list and highlights its pick, with no
        // toast and no notification.
        waitFor(() -> loads[0] > loaded);
        assertEquals(List.of("34나5678"), highlighted(main.getTodayPickListAdapter(), list));
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(posted().isEmpty());
    }

    /** The licenses of the rows bound with the push highlight. */
    private static List<String> highlighted(PickListAdapter adapter, RecyclerView list) {
        // A row counts as highlighted when its background has this color.
        int color = ContextCompat.getColor(list.getContext(), R.color.color_ffed4c);
        List<String> licenses = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each item is bound into a new holder off screen, so every item is checked, not only
            // the visible rows.
            PickListAdapter.PickViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            if (((ColorDrawable) row.getBinding().getRoot().getBackground()).getColor() == color) {
                licenses.add(row.getBinding().titleView.getText().toString());
            }
        }
        return licenses;
    }

    @Test
    public void unknownValuesGiveNullsAndAPushWithoutMessageIsDropped() throws Exception {
        // The first push has no message; the second has an unknown type and a non-numeric lot.
        ServiceController<StaffFirebaseMessagingService> service =
                Robolectric.buildService(StaffFirebaseMessagingService.class, push("picked", "101", "pk", null)).create();
        service.startCommand(0, 1);
        service.withIntent(push("bogus", "x", "pk", "m")).startCommand(0, 2);
        // The first notification found belongs to the second push, because the push without a
        // message posted nothing.
        waitFor(() -> !posted().isEmpty());
        // The unknown type "bogus" and the lot "x" become nulls, while the message and the pick
        // token are kept.
        assertEquals(new PushModel(null, "m", null, "pk"),
                shadowOf(posted().get(0).contentIntent).getSavedIntent().getSerializableExtra("push_model"));
    }
}
