/*
 * Logs in through LoginActivity as staff or owner against a fresh test backend and exercises the
 * debug tools. These are DebugActivity's buttons and the toolbar menu, which grows from 1 to 12
 * entries once the app is marked debuggable. next() polls for the next started activity, and
 * login() opens the screen a login leads to. pick(), click() and shown() drive the menu entries
 * and the dialogs they open; pick() returns null when no new dialog appears.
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
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;

import com.kakao.parking.staff.R;
import com.kakao.parking.staff.TestBackend;
import com.kakao.parking.staff.data.remote.StaffApi;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The debug screen and the debug menu, reached after a login as the app reaches its screens. */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    @Before
    public void startBackend() throws Exception {
        TestBackend.fresh();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    /**
     * Looks at the activity's own starts first and then the application's, since a start can be
     * recorded on either; gives up after 250 rounds of 20 ms and returns null.
     */
    private static Intent next(Activity activity) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        return null;
    }

    /** Logs in on the login screen and opens the screen it leads to. */
    private static Activity login(boolean owner, String id, String password) throws Exception {
        // Granted up front so the login path does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.POST_NOTIFICATIONS);
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Selects the staff or owner tab first, so the matching form's fields are the ones filled.
        login.findViewById(owner ? R.id.bt_login_owner : R.id.bt_login_staff).performClick();
        ((EditText) login.findViewById(owner ? R.id.et_owner_id : R.id.et_phone)).setText(id);
        ((EditText) login.findViewById(owner ? R.id.et_owner_password : R.id.et_password)).setText(password);
        login.findViewById(owner ? R.id.bt_owner_login : R.id.bt_login).performClick();
        Intent next = next(login);
        // The class comes from the intent, so the caller gets whichever screen the login led to.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    @Test
    public void debugScreenButtonsOpenTheirScreens() throws Exception {
        login(false, "010-1111-2222", "111111");
        // StaffApi's shared local user records the login.
        assertTrue(StaffApi.localUser.isLoggedIn());
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DebugActivity.class);
        // DebugActivity must be declared in the manifest to resolve.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(start, 0));
        Activity debug = Robolectric.buildActivity(DebugActivity.class, start).setup().get();
        assertEquals("DEBUG", debug.getTitle().toString());

        // buttons and screens are parallel arrays: the button at index i must open the screen at
        // index i.
        int[] buttons = {R.id.bt_clear_preference, R.id.bt_input_password, R.id.bt_login, R.id.bt_register_my_info,
                R.id.bt_sms_verification, R.id.bt_personal_agreement};
        Class<?>[] screens = {LoginActivity.class, ChangePasswordActivity.class, LoginActivity.class,
                RegisterStaffActivity.class, SmsVerificationActivity.class, PersonalAgreementActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            debug.findViewById(buttons[i]).performClick();
            Intent opened = next(debug);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), opened).setup().get();
            assertFalse(screens[i].getSimpleName(), screen.isFinishing());
            // The first button, clear preferences, also logs the user out and opens LoginActivity
            // with a cleared task.
            if (i == 0) {
                assertFalse(StaffApi.localUser.isLoggedIn());
                assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            }
        }
    }

    private static Dialog pick(Menu menu, int index) {
        // Remembers the latest dialog, so a menu action that shows no dialog gives null instead of
        // an older dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        ((MenuBuilder) menu).performItemAction(menu.getItem(index), 0);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == before ? null : dialog;
    }

    private static boolean shown(Dialog dialog, int id) {
        // Both the dialog and the view inside it must be showing.
        return dialog.isShowing() && dialog.findViewById(id).isShown();
    }

    private static Dialog click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // Returns the latest dialog, which may be a new one the click opened.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void debugMenuEntriesOpenWhatTheirLabelsName() throws Exception {
        Activity lots = login(true, "owner1", "123456");
        Menu menu = ((Toolbar) lots.findViewById(R.id.toolbar)).getMenu();
        // Without the debuggable flag the owner's lot screen has a single menu entry.
        assertEquals(1, menu.size());
        // Setting FLAG_DEBUGGABLE on the running app and rebuilding the menu shows the twelve
        // debug entries.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        lots.invalidateOptionsMenu();
        ShadowLooper.idleMainLooper();
        assertEquals(12, menu.size());
        // The screen a staff login leads to shows the same twelve entries.
        assertEquals(12, ((Toolbar) login(false, "010-1111-2222", "111111").findViewById(R.id.toolbar)).getMenu().size());

        // Entries 2 to 5 and 10 show the popup in different layouts. They are title, content and
        // confirm only; no title; the customer center contact; a confirm that shows a toast; and
        // cancel/ok instead of confirm.
        Dialog popup = pick(menu, 2);
        assertTrue(shown(popup, R.id.title_text_view) && shown(popup, R.id.content_text_view) && shown(popup, R.id.confirm_button));
        assertFalse(shown(popup, R.id.container_customer_center_contact) || shown(popup, R.id.container_cancel_or_ok));
        popup = pick(menu, 3);
        assertFalse(shown(popup, R.id.title_text_view));
        assertTrue(shown(pick(menu, 4), R.id.container_customer_center_contact));
        popup = pick(menu, 5);
        click(popup, R.id.confirm_button);
        assertFalse(popup.isShowing());
        assertEquals("확인 OK", ShadowToast.getTextOfLatestToast());
        popup = pick(menu, 10);
        assertTrue(shown(popup, R.id.container_cancel_or_ok) && !shown(popup, R.id.confirm_button));

        // Entries 6 and 7 show no dialog but an error layout added last to the content view, with
        // the network and the unknown error text; its OK button hides it.
        for (int i = 6; i <= 7; i++) {
            assertEquals(null, pick(menu, i));
            ViewGroup content = lots.findViewById(android.R.id.content);
            View layout = content.getChildAt(content.getChildCount() - 1);
            TextView error = layout.findViewById(R.id.tv_error);
            assertTrue(error.isShown() && layout.getBackground() != null);
            assertEquals(lots.getString(i == 6 ? R.string.error_type_network : R.string.error_type_unknown),
                    error.getText().toString());
            layout.findViewById(R.id.tv_ok).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(error.isShown());
        }
        // Entries 8 and 9 open a dialog whose OK leads to a confirmation with a fixed question;
        // confirming shows a toast with the matching time prefix.
        for (int i = 8; i <= 9; i++) {
            Dialog confirm = click(pick(menu, i), R.id.tv_ok);
            assertEquals(i == 8 ? "정말 입차 처리 하시겠습니까?" : "정말 출차 처리 하시겠습니까?",
                    ((TextView) confirm.findViewById(R.id.content_text_view)).getText().toString());
            click(confirm, R.id.ok_text_view);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith(i == 8 ? "입차 시간 " : "출차 시간 "));
        }
        // Entry 11 shows no dialog, only a custom toast whose text view holds the gate entrance
        // title.
        assertEquals(null, pick(menu, 11));
        assertEquals(lots.getString(R.string.title_gate_entrance), ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_text_view)).getText().toString());
        // Entry 1 logs out and returns to LoginActivity.
        pick(menu, 1);
        assertEquals(LoginActivity.class.getName(), next(lots).getComponent().getClassName());
        assertFalse(StaffApi.localUser.isLoggedIn());
    }
}
