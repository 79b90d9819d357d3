/*
 * Tests LoginActivity under Robolectric through the owner and staff login paths against
 * TestBackend. TestBackend is reset before every test and stopped once after the class.
 * ShadowPlayServices replaces the Play services availability check with a static result, so a test
 * can make the device report a missing or updating service. Interaction goes through click and
 * type, which drive the real views and run the main looper. await then polls the looper and the
 * started-activity queue until a new screen or a message dialog appears. Each returned intent is
 * built into the next activity, so a test follows the screens in the order the app opens them.
 */
package com.kakao.parking.staff.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import app.pick.PasswordChangeContract.PasswordChangeType;
import app.user.LocalUser;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.kakao.parking.staff.R;
import com.kakao.parking.staff.TestBackend;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Logging in on LoginActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ko-rKR", shadows = LoginActivityTest.ShadowPlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class LoginActivityTest {

    /** Play services as a device reports them; SUCCESS unless a test sets another result. */
    @Implements(GoogleApiAvailability.class)
    public static class ShadowPlayServices {
        /**
         * Static so that whichever shadow instance Robolectric creates reads the value a test
         * sets; it survives between tests, which is why startBackend resets it.
         */
        static int result;

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            // The context is ignored, so every caller in the app sees the same code.
            return result;
        }
    }

    /**
     * LocalUser objects built on this same application read the login state the activities under
     * test stored.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        // Resets the result that withoutPlayServicesTheScreenCloses changes, so it does not leak
        // into tests that run later.
        ShadowPlayServices.result = ConnectionResult.SUCCESS;
        TestBackend.fresh();
    }

    @AfterClass
    public static void stopBackend() {
        // Runs once after every test of the class, not after each test.
        TestBackend.stop();
    }

    @Test
    public void ownerLogsInFromTheAppStartAndTheIdIsKeptForTheNextStart() throws Exception {
        // Stored before the launch intent runs, so SplashActivity starts from a state where the
        // entry check is already done.
        new LocalUser(app).markEntryChecked();
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, main).setup();
        // Runs the main-looper messages due within 500 ms, which lets SplashActivity's delayed
        // work start the next screen that next() then takes.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Activity lots = Robolectric.buildActivity(ParkingLotListActivity.class, next()).setup().get();
        // Without a login, the lot list answers with a message dialog and no screen; await returns
        // null for that, and confirming the dialog starts the login.
        assertEquals(null, await());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, await()).setup().get();
        assertTrue(lots.isFinishing());
        click(login.findViewById(R.id.bt_login_owner));
        click(login.findViewById(R.id.iv_check_owner));
        // The check box ticked just before is what the end of this test expects to keep: a later
        // LoginActivity shows owner1 with the box still selected.
        assertTrue(owner(login, "owner1", "123456"));
        click(login.findViewById(R.id.bt_owner_login));

        Intent opened = await();
        assertEquals(ParkingLotListActivity.class.getName(), opened.getComponent().getClassName());
        // Exactly these two flags, so the login is cleared from the task and back cannot return to
        // it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags());
        assertTrue(new LocalUser(app).isOwner());
        assertFalse(new LocalUser(app).token().isEmpty());
        // Built without an intent, so the id and check state can only come from what the earlier
        // login saved.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("owner1", text(again, R.id.et_owner_id));
        assertTrue(again.findViewById(R.id.iv_check_owner).isSelected());
    }

    @Test
    public void staffLogsInWithTheLineNumberOfTheDevice() throws Exception {
        // Without this permission the activity is not expected to read the line number at all.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS);
        // Given in international form; the phone field expects "010-1111-2222", with the country
        // code replaced by a leading 0 and the digits grouped 3-4-4.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("+821011112222");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.bt_login_staff));
        assertEquals("010-1111-2222", text(login, R.id.et_phone));
        type(login, R.id.et_password, "111111");
        click(login.findViewById(R.id.bt_login));

        Intent opened = await();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // Compared with Boolean.FALSE and not null, so the extra must be present and set to false.
        assertEquals(Boolean.FALSE, opened.getSerializableExtra("multi_parking_list"));
        assertFalse(new LocalUser(app).isOwner());
        // Stored as bare digits, without the hyphens the field shows.
        assertEquals("01011112222", new LocalUser(app).getPhoneNumber());
    }

    @Test
    public void ownerFirstLoginSetsAPasswordThenOpensTheLotList() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.bt_login_owner));
        owner(login, "newowner", "000000");
        click(login.findViewById(R.id.bt_owner_login));
        // This account gets a message dialog rather than a screen; confirming it opens
        // ChangePasswordActivity with the login's auth token.
        assertEquals(null, await());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));

        Intent change = await();
        assertNotNull(change.getStringExtra("auth_token"));
        assertEquals(PasswordChangeType.OWNER_FIRST_LOGIN, change.getSerializableExtra("request_type"));
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, change).setup().get();
        type(screen, R.id.et_new_password, "654321");
        click(screen.findViewById(R.id.bt_confirm));
        // Saving the new password again shows a message dialog first, and its confirm opens the
        // lot list.
        assertEquals(null, await());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        assertEquals(ParkingLotListActivity.class.getName(), await().getComponent().getClassName());
        assertTrue(new LocalUser(app).isOwner());
    }

    @Test
    public void loginIsEnabledOnlyForValidInputAndTheLinksOpenTheirScreens() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_owner_id, " ab!");
        // Typed one key at a time, the leading space and the '!' are dropped, leaving only the
        // letters.
        assertEquals("ab", text(login, R.id.et_owner_id));
        // A 3-character id or a 5-digit password keeps the button disabled; 4 characters and 6
        // digits enable it.
        assertFalse(owner(login, "abc", "123456"));
        assertFalse(owner(login, "abcd", "12345"));
        assertTrue(owner(login, "abcd", "123456"));
        // Ten digits are still hyphenated (3-3-4) but leave the button off; the eleven-digit
        // number enables it.
        assertFalse(staff(login, "0101112222", "111111"));
        assertEquals("010-111-2222", text(login, R.id.et_phone));
        assertFalse(staff(login, "01011112222", "11111"));
        assertTrue(staff(login, "01011112222", "111111"));

        click(login.findViewById(R.id.bt_register));
        // Each link queues one intent; next() takes them off in order, so every assertion sees
        // only the link just clicked.
        assertEquals(RegisterStaffActivity.class.getName(), next().getComponent().getClassName());
        click(login.findViewById(R.id.bt_reset));
        assertEquals(PhoneNumberInputActivity.class.getName(), next().getComponent().getClassName());
        click(login.findViewById(R.id.bt_customer_service));
        assertEquals("tel://0000-0000", next().getDataString());
    }

    @Test
    public void withoutPlayServicesTheScreenCloses() {
        ShadowPlayServices.result = ConnectionResult.SERVICE_MISSING;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // While the Play services dialog is showing, the activity stays open; it finishes only
        // after the dialog is dismissed and the looper runs.
        assertFalse(login.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(login.isFinishing());

        ShadowPlayServices.result = 18; // SERVICE_UPDATING, which the user cannot resolve
        // With this result no dialog is waited on: the activity is already finishing when setup
        // returns.
        assertTrue(Robolectric.buildActivity(LoginActivity.class).setup().get().isFinishing());
    }

    /** Fills the owner form and tells whether its Login button is enabled. */
    private static boolean owner(Activity login, String id, String password) {
        type(login, R.id.et_owner_id, id);
        type(login, R.id.et_owner_password, password);
        // Read after both fields are filled, since the button follows the text watchers on those
        // fields.
        return login.findViewById(R.id.bt_owner_login).isEnabled();
    }

    /**
     * Staff form counterpart of owner: phone and password in, enabled state of bt_login out.
     */
    private static boolean staff(Activity login, String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        return login.findViewById(R.id.bt_login).isEnabled();
    }

    private static String text(Activity activity, int field) {
        return ((TextView) activity.findViewById(field)).getText().toString();
    }

    /** Types the text one character at a time, as a keyboard does. */
    private static void type(Activity activity, int field, String text) {
        EditText editText = activity.findViewById(field);
        // Clears the field first so text from an earlier call does not prefix the new value.
        editText.setText("");
        for (char c : text.toCharArray()) {
            // Every append fires the field's filters and watchers once, so characters are dropped
            // and hyphens inserted keystroke by keystroke.
            editText.append(String.valueOf(c));
        }
    }

    private static void click(android.view.View view) {
        view.performClick();
        // Runs the work the click posted, so checks made right after a click see its result.
        ShadowLooper.idleMainLooper();
    }

    private Intent next() {
        // Takes the next queued started intent off the application's list, so each intent is
        // returned only once.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits up to 10 s for the next screen (returned) or a message dialog (null returned). */
    private Intent await() throws InterruptedException {
        // The sleep gives background request threads time to answer, and idling the looper
        // delivers what they post.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = next();
            // Intents without a component, such as an implicit one, are consumed here and ignored.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Dialog latest = ShadowDialog.getLatestDialog();
            // Progress dialogs show while a request runs, so only a message dialog counts as an
            // answer.
            if (latest != null && latest.isShowing() && !(latest instanceof ProgressDialog)) {
                return null;
            }
            Thread.sleep(20);
        }
        // Fails the test after about 10 s instead of letting it wait forever.
        throw new AssertionError("nothing happened");
    }
}
