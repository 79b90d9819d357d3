/*
 * Runs settings scenarios from the app's start. loginScreen launches the splash screen, waits for
 * the lot list, dismisses its dialog and builds the login screen. submit fills the owner or staff
 * form depending on whether the id has a dash, and settings reaches the settings screen through
 * the home screen's toolbar action. Each screen is built by open from the intent the app started,
 * found by draining the application's started-intent queue. Results are checked on views, on
 * started intents, on the LocalUser preferences and on backend state read through account.
 */
package com.kakao.parking.staff.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.kakao.parking.staff.R;
import com.kakao.parking.staff.TestBackend;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.user.LocalUser;
import stubs.server.Backend;

/** Settings and the screens it opens, run from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Replaced before every test; account reads the accounts from it.
     */
    private Backend backend;
    /**
     * Reads and sets the same stored user values the app uses: push setting, tokens and lot id.
     */
    private LocalUser user;

    @Before
    public void start() throws Exception {
        backend = TestBackend.fresh();
        user = new LocalUser(RuntimeEnvironment.getApplication());
        user.markEntryChecked();
    }

    @AfterClass
    public static void stop() {
        TestBackend.stop();
    }

    private static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s. The looper is idled once more before the final
        // check.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        return done.getAsBoolean();
    }

    /** Waits until the app starts a screen of this type, passing over other intents, and runs it. */
    private static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        Intent[] found = new Intent[1];
        assertTrue(type.getSimpleName(), idleUntil(() -> {
            // Each round drains every queued intent and keeps the last one for the wanted class.
            // Intents without a component, which have no class name to compare, are passed over.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                found[0] = type.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName()) ? i : found[0];
            }
            return found[0] != null;
        }));
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    private static Dialog dialog() throws InterruptedException {
        assertTrue(idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // A ProgressDialog is skipped, so this waits past a loading spinner to the message
            // dialog behind it.
            return d != null && d.isShowing() && !(d instanceof ProgressDialog);
        }));
        return ShadowDialog.getLatestDialog();
    }

    /** A start while logged out: the lot list's call gets 401, whose dialog leads to the login screen. */
    private static LoginActivity loginScreen() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the main looper 500 ms so the splash screen's delayed start fires.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        open(ParkingLotListActivity.class);
        dialog().findViewById(R.id.confirm_button).performClick();
        return open(LoginActivity.class);
    }

    private static void submit(LoginActivity login, String id, String password) {
        // A dash marks a staff phone number: "010-1111-2222" uses the staff tab's fields, "owner1"
        // the owner tab's. The tab button is clicked first so the matching fields are the active
        // ones.
        boolean owner = !id.contains("-");
        login.findViewById(owner ? R.id.bt_login_owner : R.id.bt_login_staff).performClick();
        ((EditText) login.findViewById(owner ? R.id.et_owner_id : R.id.et_phone)).setText(id);
        ((EditText) login.findViewById(owner ? R.id.et_owner_password : R.id.et_password)).setText(password);
        login.findViewById(owner ? R.id.bt_owner_login : R.id.bt_login).performClick();
    }

    /** Opens Settings from the home screen's menu: the lot list for owners, the pick list for staff. */
    private static SettingActivity settings(String id) throws InterruptedException {
        Activity home = id.contains("-") ? open(MainActivity.class) : open(ParkingLotListActivity.class);
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().getItem(0).getActionView().performClick();
        return open(SettingActivity.class);
    }

    private static SettingActivity login(String id, String password) throws InterruptedException {
        submit(loginScreen(), id, password);
        return settings(id);
    }

    private JsonObject account(String list, int index) {
        // For example ("owner_accounts", 0) gives the first owner account's JSON.
        return backend.state().getAsJsonArray(list).get(index).getAsJsonObject();
    }

    @Test
    public void ownerSeesVersionTogglesPushAndEachRowOpensItsTarget() throws Exception {
        SettingActivity s = login("owner1", "123456");
        assertTrue(((TextView) s.findViewById(R.id.txtTitle)).getText().toString().contains("1.3.10"));
        CheckBox push = s.findViewById(R.id.chkSoundOff);
        // Push starts checked for this owner. Unchecking it is counted only once both the server's
        // push_reception and the local setting turn false.
        assertTrue(push.isChecked());
        push.performClick();
        assertTrue(idleUntil(() -> !account("owner_accounts", 0).get("push_reception").getAsBoolean() && !user.getPushReception()));
        assertFalse(push.isChecked());
        assertFalse(user.getPushReception());

        s.findViewById(R.id.itemTwo).performClick();
        // The contact row, the store row and the notice row each start an intent. The first two
        // carry their target as data, the notice page as a "url" extra.
        assertEquals("tel://1500-0000", shadowOf(s).getNextStartedActivity().getDataString());
        s.findViewById(R.id.txtBang).performClick();
        assertEquals("market://details?id=" + s.getPackageName(), shadowOf(s).getNextStartedActivity().getDataString());
        s.findViewById(R.id.itemFour).performClick();
        assertEquals("http://cdn.portal.example/osa/hermes/notice/967.html", shadowOf(s).getNextStartedActivity().getStringExtra("url"));

        s.findViewById(R.id.itemOne).performClick();
        // The beacon check screen's start and restart buttons are clicked, and its customer-center
        // button dials the same number as settings.
        BeaconCheckActivity beacon = open(BeaconCheckActivity.class);
        beacon.findViewById(R.id.tv_check_start).performClick();
        beacon.findViewById(R.id.tv_check_restart).performClick();
        beacon.findViewById(R.id.tv_customer_center).performClick();
        assertEquals("tel://1500-0000", shadowOf(beacon).getNextStartedActivity().getDataString());
    }

    @Test
    public void staffTogglesPushAndPrivacyPageKeepsLinksAlertsAndHistory() throws Exception {
        SettingActivity s = login("010-3333-4444", "222222");
        CheckBox push = s.findViewById(R.id.chkSoundOff);
        // This staff account starts with push off; turning it on must reach the second staff entry
        // on the server.
        assertFalse(push.isChecked());
        push.performClick();
        assertTrue(idleUntil(() -> account("staff", 1).get("push_reception").getAsBoolean()));
        assertTrue(push.isChecked());

        s.findViewById(R.id.itemFive).performClick();
        WebViewActivity page = open(WebViewActivity.class);
        assertEquals(s.getString(R.string.private_info_control), page.getTitle().toString());
        WebView web = page.findViewById(R.id.webView);
        // The privacy page loads its address, and the client returns false for a link to another
        // page on the site, so the WebView loads it itself.
        assertEquals("http://policy.parking-provider.example/ko/privacy", shadowOf(web).getLastLoadedUrl());
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://policy.parking-provider.example/ko/terms"));

        List<Boolean> answers = new ArrayList<>();
        // The JsResult records what the page's alert was answered with. onJsAlert returning true
        // means the app shows its own dialog, and its positive button confirms the result.
        JsResult result = new JsResult(r -> answers.add(r.getResult()));
        assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, "http://policy.parking-provider.example", "hello", result));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("hello", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(true), answers);

        // With two history entries, the first back press goes back inside the WebView and keeps
        // the page open. The second, with no earlier entry left, finishes it.
        shadowOf(web).pushEntryToHistory("http://policy.parking-provider.example/ko/privacy");
        shadowOf(web).pushEntryToHistory("http://policy.parking-provider.example/ko/terms");
        page.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void changedPasswordReplacesTheOldOneAtLogin() throws Exception {
        SettingActivity s = login("owner1", "123456");
        s.findViewById(R.id.itemSix).performClick();
        ChangePasswordActivity change = open(ChangePasswordActivity.class);
        EditText old = change.findViewById(R.id.et_old_password);
        TextView confirm = change.findViewById(R.id.bt_confirm);
        assertTrue(old.isShown());
        ((EditText) change.findViewById(R.id.et_new_password)).setText("654321");
        // Confirm stays disabled until the old password field is filled as well.
        assertFalse(confirm.isEnabled());
        old.setText("123456");
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        dialog().findViewById(R.id.confirm_button).performClick();
        // Dismissing the success dialog finishes the change screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertTrue(change.isFinishing());

        // Logs out, then starts the app again; the old password is now refused.
        s.findViewById(R.id.itemThree).performClick();
        LoginActivity login = loginScreen();
        submit(login, "owner1", "123456");
        TextView error = dialog().findViewById(R.id.content_text_view);
        assertTrue(error.getText().toString().startsWith("비밀번호가 일치하지 않습니다."));
        dialog().findViewById(R.id.confirm_button).performClick();
        Thread.sleep(2100); // the login button takes one click per two seconds
        submit(login, "owner1", "654321");
        // Reaching settings with the new password shows the change was applied.
        settings("owner1");
    }

    @Test
    public void logoutWithoutATokenEndsItsProgress() throws Exception {
        SettingActivity s = login("010-1111-2222", "111111");
        // With the access token cleared, logout still closes its progress dialog and settings
        // stays open.
        user.setAccessToken(null);
        s.findViewById(R.id.itemThree).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(s.isFinishing());
    }

    @Test
    public void staffLogoutEndsTheSessionAndOpensLoginAsNewTask() throws Exception {
        SettingActivity s = login("010-1111-2222", "111111");
        String pushToken = FirebaseMessaging.getInstance().getToken().getResult();
        s.findViewById(R.id.itemThree).performClick();
        // Masking with both flags checks that each is set, whatever other flags the intent
        // carries.
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, open(LoginActivity.class).getIntent().getFlags() & newTask);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Logout clears the token, resets the lot id to -1 and replaces the push token; a new
        // start then leads to the login screen again.
        assertNull(user.getToken());
        assertEquals(-1, user.getParkingLotId());
        assertNotEquals(pushToken, FirebaseMessaging.getInstance().getToken().getResult());
        loginScreen();
    }
}
