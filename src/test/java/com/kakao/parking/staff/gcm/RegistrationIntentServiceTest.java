/*
 * Tests push token registration against the test backend. login() drives the real login screen,
 * which should leave a RegistrationIntentService job pending in JobScheduler. runJob() then runs
 * the job body on a worker thread, and storedToken() reads the token the backend saved for an
 * account. waitFor() alternates main-looper passes with short sleeps so work finishing off the
 * main thread can deliver its results. Before each test the backend restarts and
 * JobIntentService's cached enqueuers are cleared, so each test schedules from scratch.
 */
package com.kakao.parking.staff.gcm;

import static org.junit.Assert.*;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.*;
import android.widget.EditText;

import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.*;
import com.kakao.parking.staff.*;
import com.kakao.parking.staff.ui.activity.LoginActivity;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.Backend;

/** Push token registration: a login or a new token enqueues the job, which sends the token once. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationIntentServiceTest {

    /**
     * Backend of the current test; its state() holds the seeded accounts and the tokens written to
     * them.
     */
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = TestBackend.fresh();
        // JobIntentService keeps each service's job scheduler for the whole test JVM: drop it, as a new process would.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        // The field is private and static, so it must be made accessible, and get(null) reads its
        // static value.
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
    }

    @AfterClass
    public static void stop() {
        TestBackend.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 250 times, 20 ms apart, about five seconds in all; on timeout it returns
        // silently, and the caller's assertions are what fail.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Also used by StaffFirebaseMessagingServiceTest; the field and button ids pick the staff form
     * or the owner form.
     */
    static void login(int idField, String id, int passwordField, String password, int button) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(idField)).setText(id);
        ((EditText) login.findViewById(passwordField)).setText(password);
        login.findViewById(button).performClick();
        // Waits until the login screen is finishing, which the tests take as the end of the login.
        waitFor(login::isFinishing);
    }

    private static JobScheduler jobs() {
        return (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    private static String pendingJob() {
        // Null when no job with this id is pending, otherwise the class name of the service the
        // job targets.
        JobInfo job = jobs().getPendingJob(RegistrationIntentService.JOB_ID);
        return job == null ? null : job.getService().getClassName();
    }

    private String storedToken(String accounts, int id) {
        // Scans the named account array of the backend state, such as "staff" or "owner_accounts",
        // for the id; null means no account has that id.
        for (JsonElement account : backend.state().getAsJsonArray(accounts)) {
            JsonObject json = account.getAsJsonObject();
            if (json.get("id").getAsInt() == id) {
                // toString gives the JSON form, so the expected value includes the quotes; every
                // matched account must use push_type gcm.
                assertEquals("\"gcm\"", json.get("push_type").toString());
                return json.get("push_token").getAsString();
            }
        }
        return null;
    }

    /** Runs the job off the main thread, as JobIntentService does (Tasks.await refuses the main thread). */
    private static RegistrationIntentService runJob() throws InterruptedException {
        RegistrationIntentService service = Robolectric.buildService(RegistrationIntentService.class).create().get();
        // onHandleWork is called directly, and join makes it finish before the test reads the
        // service.
        Thread worker = new Thread(() -> service.onHandleWork(new Intent()));
        worker.start();
        worker.join();
        return service;
    }

    @Test
    public void staffLoginRegistersTheTokenOnceAndAnnouncesIt() throws Exception {
        // Clears jobs left from earlier tests, so the pending job asserted next must come from
        // this login.
        jobs().cancelAll();
        login(R.id.et_phone, "01011112222", R.id.et_password, "111111", R.id.bt_login);
        assertEquals(RegistrationIntentService.class.getName(), pendingJob());
        // A one-slot array lets the anonymous receiver count the broadcasts.
        int[] announced = {0};
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                announced[0]++;
            }
        }, new IntentFilter("registrationComplete"));

        RegistrationIntentService service = runJob();
        // The local user's flag shows when the token has been accepted.
        waitFor(() -> service.getLocalUser().isTokenRegistered());
        // Staff account 301 must now hold the token FirebaseMessaging hands out.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), storedToken("staff", 301));
        assertEquals(1, announced[0]);

        // The same token again: nothing is sent, so the registered flag is not cleared for a request.
        runJob();
        // The flag stays set after the second run, so no new request cleared it.
        assertTrue(service.getLocalUser().isTokenRegistered());
        ShadowLooper.idleMainLooper();
        // The second run still announces completion; the count reaches 2 once the looper delivers
        // the broadcast.
        assertEquals(2, announced[0]);
    }

    @Test
    public void aNewTokenIsRegisteredForTheOwner() throws Exception {
        // Uses the owner form; jobs are cleared after the login so the pending job can only come
        // from the new token.
        login(R.id.et_owner_id, "owner1", R.id.et_owner_password, "123456", R.id.bt_owner_login);
        jobs().cancelAll();
        Robolectric.buildService(StaffFirebaseMessagingService.class,
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "new")).create().startCommand(0, 1);
        waitFor(() -> pendingJob() != null);
        assertEquals(RegistrationIntentService.class.getName(), pendingJob());

        RegistrationIntentService service = runJob();
        waitFor(() -> service.getLocalUser().isTokenRegistered());
        // The stored value is the token FirebaseMessaging reports, not the "new" extra of the
        // intent, and it lands on owner account 1.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), storedToken("owner_accounts", 1));
    }
}
