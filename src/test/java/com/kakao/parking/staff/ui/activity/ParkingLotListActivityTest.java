/*
 * Tests ParkingLotListActivity for owner1, reached through the login with helpers from
 * MainActivityListTest, against TestBackend reset before each test and stopped after the class.
 * The tests cover the rows and the environment report sent to the server, and a denied
 * notification permission with a forced update dialog. They also cover the error view, whose retry
 * reloads once a fresh server has a login again.
 */
package com.kakao.parking.staff.ui.activity;

import static com.kakao.parking.staff.ui.activity.MainActivityListTest.field;
import static com.kakao.parking.staff.ui.activity.MainActivityListTest.login;
import static com.kakao.parking.staff.ui.activity.MainActivityListTest.next;
import static com.kakao.parking.staff.ui.activity.MainActivityListTest.text;
import static com.kakao.parking.staff.ui.activity.MainActivityListTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonObject;
import com.kakao.parking.staff.R;
import com.kakao.parking.staff.TestBackend;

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

import app.ui.binding.ErrorRecyclerBinding;
import stubs.server.StaffApiServer;

/** The owner's lot list, reached from the login. */
@RunWith(RobolectricTestRunner.class)
public class ParkingLotListActivityTest {

    @Before
    public void start() throws Exception {
        TestBackend.fresh();
    }

    @AfterClass
    public static void stop() {
        TestBackend.stop();
    }

    @Test
    public void ownerSeesLotsAndOpensOne() throws Exception {
        ParkingLotListActivity lots = Robolectric.buildActivity(ParkingLotListActivity.class, login("owner1", "123456")).setup().visible().get();
        ErrorRecyclerBinding b = (ErrorRecyclerBinding) field(lots, "binding");
        // Waits for all 5 rows and for the server to have received at least one environment
        // report.
        waitFor(() -> b.recyclerView.getChildCount() == 5 && !StaffApiServer.backend().envReports().isEmpty());
        assertEquals("강남역 비콘 주차장", text(b.recyclerView.getChildAt(0), R.id.titleView));
        assertEquals("추천 중", text(b.recyclerView.getChildAt(0), R.id.subtitleView));
        assertEquals("추천 꺼짐", text(b.recyclerView.getChildAt(1), R.id.subtitleView));
        // The first report sent names the logged-in account as "owner:1".
        assertEquals("owner:1", StaffApiServer.backend().envReports().get(0).get("account").getAsString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        b.recyclerView.getChildAt(1).performClick();
        Intent main = next(lots);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Opening a lot from this list sets the extra to true, where the staff login sets it to
        // false.
        assertTrue(main.getBooleanExtra("multi_parking_list", false));
        // The list finishes itself once a lot is opened.
        assertTrue(lots.isFinishing());
    }

    @Test
    public void asksForPermissionUpdateAndOpensSettings() throws Exception {
        ((JsonObject) field(StaffApiServer.backend(), "appInfo")).addProperty("required_version", "1.3.11");
        ParkingLotListActivity lots = Robolectric.buildActivity(ParkingLotListActivity.class, login("owner1", "123456")).setup().visible().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Answers the last permission request with PERMISSION_DENIED under its own request code,
        // as the system would.
        lots.onRequestPermissionsResult(shadowOf(lots).getLastRequestedPermission().requestCode,
                new String[] {"android.permission.POST_NOTIFICATIONS"}, new int[] {-1});
        ShadowLooper.idleMainLooper();
        // A denial is reported by a toast whose text contains "권한".
        assertTrue(ShadowToast.getTextOfLatestToast().contains("권한"));
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(update).isCancelable());
        // Its button reads in the dark accent of the dialog theme, not the app's pale colorAccent.
        assertEquals(lots.getColor(R.color.colorPrimaryDark), update.getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor());
        while (shadowOf(lots).getNextStartedActivity() != null) ;
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(lots).getNextStartedActivity().getDataString().startsWith("market://details?id="));
        Toolbar toolbar = lots.findViewById(R.id.toolbar);
        // The settings item uses an action view, so that view is clicked rather than the menu
        // item.
        toolbar.getMenu().findItem(R.id.menu_item_setting).getActionView().performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(lots).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void errorShowsRetryThatReloads() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // Stopped before the screen starts, so its first load fails and shows the error view.
        TestBackend.stop();
        ParkingLotListActivity lots = Robolectric.buildActivity(ParkingLotListActivity.class).setup().get();
        ErrorRecyclerBinding b = (ErrorRecyclerBinding) field(lots, "binding");
        waitFor(() -> b.elError.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, b.elError.getVisibility());
        TestBackend.fresh();
        login("owner1", "123456"); // the fresh server knows no session
        // The error view's tv_ok button retries the load against the restarted server.
        b.elError.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> b.recyclerView.getAdapter().getItemCount() == 5);
        assertEquals(5, b.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, b.elError.getVisibility());
    }
}
