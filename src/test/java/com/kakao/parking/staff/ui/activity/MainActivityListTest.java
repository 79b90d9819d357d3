/*
 * Tests MainActivity's pick lists for a lot, reached by logging in through LoginActivity and
 * opening a row of ParkingLotListActivity, against TestBackend reset before each test. The static
 * helpers are also used by ParkingLotListActivityTest. They read private fields such as "binding"
 * and "mainPresenter" by reflection and poll the main looper until a condition holds or 5 s pass.
 * Some tests change the server's private maps through StaffApiServer.backend(), either before the
 * screen opens or while it is open. A later load then shows the change. open waits for tomorrow's
 * list to fill, so callers get a screen whose first load has landed when the lot has tomorrow
 * picks.
 */
package com.kakao.parking.staff.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.kakao.parking.staff.R;
import com.kakao.parking.staff.TestBackend;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.parking.ui.PickListAdapter;
import app.pick.PickListPresenter;
import app.ui.binding.ErrorRecyclerBinding;
import app.ui.binding.MainBinding;
import app.ui.binding.ActivityLoginBinding;
import stubs.server.StaffApiServer;

/** The pick list of one lot, reached from the login as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityListTest {

    @Before
    public void start() throws Exception {
        TestBackend.fresh();
        // Granted before any screen starts, so screens that check the notification permission find
        // it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    @AfterClass
    public static void stop() {
        TestBackend.stop();
    }

    static void waitFor(BooleanSupplier done) throws Exception {
        // Polls until the condition holds or 5 s pass; it never fails on timeout, so the
        // assertions after it decide the outcome.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One last idle, so work posted after the final check has also run.
        ShadowLooper.idleMainLooper();
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so a field inherited from a
        // superclass is not found and NoSuchFieldException is thrown.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The next screen started, the push-token service aside. */
    static Intent next(Activity activity) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(activity).getNextStartedActivity();
            // Intents that do not name an "...Activity" class are consumed and dropped while
            // waiting; the first match ends the wait.
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().endsWith("Activity")) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** Logs in owners by id, staff by phone; returns the screen the login opens. */
    static Intent login(String id, String password) throws Exception {
        ActivityLoginBinding b = (ActivityLoginBinding) field(Robolectric.setupActivity(LoginActivity.class), "binding");
        // Ids starting with "010" are treated as staff phone numbers, anything else as an owner
        // id.
        boolean staff = id.startsWith("010");
        // Only the staff tab needs a click, because the owner form is the one shown by default.
        if (staff) b.btLoginStaff.performClick();
        (staff ? b.layoutStaff.etPhone : b.layoutOwner.etOwnerId).setText(id);
        (staff ? b.layoutStaff.etPassword : b.layoutOwner.etOwnerPassword).setText(password);
        (staff ? b.layoutStaff.btLogin : b.layoutOwner.btOwnerLogin).performClick();
        // The binding's root context is the LoginActivity itself, whose started intents next()
        // watches.
        return next((Activity) b.getRoot().getContext());
    }

    static MainBinding open(Intent intent) throws Exception {
        // visible() attaches the window so the RecyclerViews lay out rows, which getChildAt and
        // licence rely on.
        MainBinding b = (MainBinding) field(Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get(), "binding");
        // For a lot with no picks tomorrow this never turns true, so open returns after the 5 s
        // timeout.
        waitFor(() -> b.rcvTomorrowPickList.getAdapter() != null && b.rcvTomorrowPickList.getAdapter().getItemCount() > 0);
        return b;
    }

    /** owner1 opens the lot in the given row of the lot list. */
    static MainBinding ownerOpens(int row) throws Exception {
        // Logging in as owner1 returns the intent for the lot list, which is then built and shown.
        ParkingLotListActivity lots = Robolectric.buildActivity(ParkingLotListActivity.class, login("owner1", "123456")).setup().visible().get();
        RecyclerView list = ((ErrorRecyclerBinding) field(lots, "binding")).recyclerView;
        // Waits until the requested row is laid out before clicking it.
        waitFor(() -> list.getChildCount() > row);
        list.getChildAt(row).performClick();
        return open(next(lots));
    }

    static MainActivity activity(MainBinding b) {
        return (MainActivity) b.getRoot().getContext();
    }

    static CharSequence licence(RecyclerView list, int row) {
        // Returns the CharSequence unconverted, so search tests can read the highlight spans on
        // it.
        return ((PickListAdapter.PickViewHolder) list.getChildViewHolder(list.getChildAt(row))).getBinding().titleView.getText();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void ownerOpensLotAndSeesItsPicks() throws Exception {
        MainBinding b = ownerOpens(0);
        MainActivity main = activity(b);
        assertEquals("강남역 비콘 주차장", main.getTitle().toString());
        assertEquals(View.VISIBLE, b.rcvTodayPickList.getVisibility());
        assertEquals(View.VISIBLE, b.rcvTomorrowPickList.getVisibility());
        assertEquals(2, b.rcvTomorrowPickList.getAdapter().getItemCount());
        assertTrue(b.tvTodayDate.getText().toString().startsWith(main.getString(R.string.today_pick)));
        // By state (picked, entered, exited, cancelled), the latest update first within a state.
        String[] order = {"34나5678", "12가3456", "90마2345", "56다7890", "78라1234", "11바3344"};
        assertEquals(order.length, b.rcvTodayPickList.getAdapter().getItemCount());
        for (int i = 0; i < order.length; i++) assertEquals(order[i], licence(b.rcvTodayPickList, i).toString());
        // Six picks but a total of 5: the cancelled pick is counted in none of the three.
        assertEquals("대기 2 입차 2 출차 1", text(b.pclCount, R.id.tv_before) + " " + text(b.pclCount, R.id.tv_doing) + " " + text(b.pclCount, R.id.tv_done));
        b.rcvTodayPickList.getChildAt(1).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(PickDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The second row in sorted order, so the token checks that the click follows the displayed
        // order.
        assertEquals("pk1a2b3c4d10100001", detail.getStringExtra("pick_token"));
        // The toolbar's up button leads back to the lot list.
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertEquals(ParkingLotListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void picksWithoutAnUpdateTimeComeLastInTheirState() throws Exception {
        Object pick = ((Map<?, ?>) field(StaffApiServer.backend(), "picks")).get("pk1a2b3c4d10100002");
        Field updatedAt = pick.getClass().getDeclaredField("updatedAt");
        updatedAt.setAccessible(true);
        // Clears one pick's update time in the server's own record before the screen loads.
        updatedAt.set(pick, null);
        MainBinding b = ownerOpens(0);
        // 34나5678 was first; with its time gone it falls behind 12가3456 within the same state.
        assertEquals("12가3456", licence(b.rcvTodayPickList, 0).toString());
        assertEquals("34나5678", licence(b.rcvTodayPickList, 1).toString());
    }

    static Set<Thread> refreshTimers() {
        Set<Thread> timers = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Found by thread name; comparing the sets from before and after a load tells whether
            // that load started a timer.
            if (thread.getName().equals("PickListRefreshTimer")) timers.add(thread);
        }
        return timers;
    }

    @Test
    public void aLoadEndingAfterStopSchedulesNoReloadUntilTheScreenStartsAgain() throws Exception {
        PickListPresenter presenter = (PickListPresenter) field(activity(ownerOpens(0)), "mainPresenter");
        Set<Thread> before = refreshTimers();
        // Stopped first, so the load below ends while the presenter is stopped.
        presenter.onStop();
        presenter.loadPickList(true);
        // The dialog shown during the load closes when the load ends.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        Set<Thread> started = refreshTimers();
        started.removeAll(before);
        assertEquals(Set.of(), started);
        presenter.onStart();
        // After onStart, the same kind of load must start exactly one new timer.
        presenter.loadPickList(true);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        started = refreshTimers();
        started.removeAll(before);
        assertEquals(1, started.size());
    }

    @Test
    public void searchFiltersBothListsAndBackLeaves() throws Exception {
        MainBinding b = ownerOpens(0);
        MainActivity main = activity(b);
        b.searchLayout.getSearchEditText().setText("56");
        // Checked right after setText without idling, so filtering happens at once: "56" matches 3
        // picks today and 1 tomorrow.
        assertEquals(3, b.rcvTodayPickList.getAdapter().getItemCount());
        assertEquals(1, b.rcvTomorrowPickList.getAdapter().getItemCount());
        // Runs the rebinding, so the shown titles carry the highlight.
        ShadowLooper.idleMainLooper();
        Spanned first = (Spanned) licence(b.rcvTodayPickList, 0);
        ForegroundColorSpan span = first.getSpans(0, first.length(), ForegroundColorSpan.class)[0];
        // The coloured span covers only the matched "56".
        assertEquals("56", first.subSequence(first.getSpanStart(span), first.getSpanEnd(span)).toString());
        b.searchLayout.getSearchEditText().setText("0000");
        // "0000" matches nothing: today's list is hidden, and its empty text becomes the search
        // message instead of the usual empty-list text.
        assertEquals(View.GONE, b.rcvTodayPickList.getVisibility());
        assertEquals(View.VISIBLE, b.tvEmptyTomorrow.getVisibility());
        assertEquals(main.getString(R.string.search_result_empty), b.tvEmptyToday.getText().toString());
        main.onBackPressed(); // clears the search
        assertEquals(View.VISIBLE, b.rcvTodayPickList.getVisibility());
        assertFalse(main.isFinishing());
        // The second back, with no search left, leaves for the lot list.
        main.onBackPressed();
        assertEquals(ParkingLotListActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void emptyListShowsItsText() throws Exception {
        // Row 4 is a lot with no picks, so open waits out its full timeout here.
        MainBinding b = ownerOpens(4);
        assertEquals(activity(b).getString(R.string.pick_list_empty), b.tvEmptyToday.getText().toString());
        assertEquals(View.VISIBLE, b.tvEmptyToday.getVisibility());
        // With both lists empty, only today's empty text is shown.
        assertEquals(View.GONE, b.tvEmptyTomorrow.getVisibility());
    }

    @Test
    public void saleSwitchConfirmsAndSendsTheOpenState() throws Exception {
        MainBinding b = ownerOpens(0);
        // The server's live record for lot 101, so the test sees what the switch sends.
        JsonObject lot = (JsonObject) ((Map<?, ?>) field(StaffApiServer.backend(), "lots")).get(101);
        b.ivRecommendSwitch.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Nothing is sent until the dialog is confirmed.
        confirm.findViewById(R.id.ok_text_view).performClick();
        // Waits for both the server state and the switch on screen.
        waitFor(() -> !lot.get("recommend_state").getAsBoolean() && !b.ivRecommendSwitch.isChecked());
        assertFalse(lot.get("recommend_state").getAsBoolean());
        // The answer reloads the list and asks nothing more.
        assertFalse(ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity(b).getString(R.string.status_inform_for_sales_off), b.tvSaleStatus.getText().toString());
        b.ivRecommendSwitch.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_text_view).performClick();
        waitFor(() -> lot.get("recommend_state").getAsBoolean() && b.ivRecommendSwitch.isChecked());
        assertTrue(b.ivRecommendSwitch.isChecked());
    }

    @Test
    public void countBarScrollRefreshAndUpdateDialog() throws Exception {
        ((JsonObject) field(StaffApiServer.backend(), "appInfo")).addProperty("required_version", "1.4");
        MainBinding b = ownerOpens(0);
        Dialog update = ShadowDialog.getLatestDialog();
        Context owner = update.getContext();
        while (!(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        assertEquals(activity(b), owner);
        assertFalse(shadowOf(update).isCancelable());
        // The count bar is hidden at the top, shows after scrolling 300 px, and hides again back
        // at 0.
        assertEquals(View.GONE, b.pclCount.getVisibility());
        b.scrollView.scrollTo(0, 300);
        assertEquals(View.VISIBLE, b.pclCount.getVisibility());
        b.scrollView.scrollTo(0, 0);
        assertEquals(View.GONE, b.pclCount.getVisibility());
        // Pulling down reloads and shows a change made on the server.
        ((JsonObject) ((Map<?, ?>) field(StaffApiServer.backend(), "lots")).get(101)).addProperty("recommend_state", false);
        // SwipeRefreshLayout keeps its listener in the private mListener, so onRefresh is called
        // directly instead of performing a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(b.swipeRefresh)).onRefresh();
        waitFor(() -> !b.ivRecommendSwitch.isChecked());
        assertFalse(b.ivRecommendSwitch.isChecked());
        // The refresh indicator is cleared once the reload ends.
        assertFalse(b.swipeRefresh.isRefreshing());
    }
}
