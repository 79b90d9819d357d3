/*
 * Drives a pick's detail screen under Robolectric along the path an owner takes to reach it. Each
 * test calls open, which logs in through the login presenter, taps the lot's row in the lot list
 * and then the plate's row in the main list, and builds each screen from the intent the previous
 * step started. Interactions go through tap and confirm, which click a view, run the main looper
 * and return the newest dialog. Results are checked through the screen finishing, the latest
 * toast, and the pick's fields read back from backend state by stored. await and started poll in
 * 20 ms rounds while idling the main looper, so work finishing off the main thread can post its
 * results.
 */
package com.kakao.parking.staff.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kakao.parking.staff.R;
import com.kakao.parking.staff.TestBackend;
import com.kakao.parking.staff.data.model.Pick;

import java.util.Date;
import java.util.function.BooleanSupplier;

import app.ui2.PickerMode;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StaffApiServer;

/** A pick's screen, opened as the owner opens it: login, the lot's row, then the pick's row. */
@RunWith(RobolectricTestRunner.class)
public class PickDetailActivityTest {
    /**
     * Lot name exactly as the lot list shows it; tapRow matches rows by the full text of a
     * TextView, so any difference in spelling finds no row.
     */
    private static final String BEACON_LOT = "강남역 비콘 주차장";
    /**
     * Replaced by every open call; rowText reads this controller's window, so it always refers to
     * the most recently opened main screen.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void startBackend() throws Exception {
        // Runs before every test, so each test starts from the state TestBackend.fresh hands back
        // instead of picks already entered or exited by an earlier test.
        TestBackend.fresh();
    }

    @AfterClass
    public static void stopBackend() {
        // Runs once, after the last test of the class.
        TestBackend.stop();
    }

    @Test
    public void enterAtAChosenTime() throws Exception {
        PickDetailActivity detail = open(BEACON_LOT, "34나5678");
        assertEquals("1010-0002", text(detail, R.id.textTwelve));
        assertEquals("시간 주차", text(detail, R.id.textThirteen));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rowSeven).getVisibility());
        assertTrue(text(detail, R.id.textFour).endsWith(" 신청"));
        // For a pick waiting to enter, textOne opens the manual time picker; its title tells which
        // mode it was opened in.
        Dialog picker = tap(detail.findViewById(R.id.textOne));
        assertEquals(detail.getString(R.string.manual_enter_time), text(picker, R.id.tv_title));
        // Moving one hour back keeps the time inside the allowed window. chosen stores HH:mm
        // exactly as shown, so it can be matched against the stored timestamp.
        tap(picker.findViewById(R.id.iv_decrease_hour));
        String chosen = text(picker, R.id.tv_hour) + ":" + text(picker, R.id.tv_minute);
        confirm(tap(picker.findViewById(R.id.tv_ok)), R.string.confirm_enter);
        assertTrue(await(detail::isFinishing));
        assertEquals(detail.getString(R.string.title_gate_entrance), toast());
        // stored returns the JSON text of the field, so string values keep their quotes.
        assertEquals("\"entered\"", stored("pk1a2b3c4d10100002", "state"));
        // If the picker showed 09:20, this looks for "T09:20:" inside the stored entered_at,
        // matching the hour and minute of an ISO-style timestamp while ignoring seconds and zone.
        assertTrue(stored("pk1a2b3c4d10100002", "entered_at").contains("T" + chosen + ":"));
        // Pausing and resuming the main screen makes it show its list again. The test then waits
        // until the pick's row subtitle starts with the payment-wait label.
        main.pause().resume();
        assertTrue(await(() -> rowText("34나5678").startsWith(detail.getString(R.string.lbl_payment_wait))));
    }

    @Test
    public void exitNow() throws Exception {
        PickDetailActivity detail = open("판교 게이트 주차장", "55차1122");
        // On this lot textTwo is the immediate action: it asks for exit confirmation without a
        // time picker and stores the pick as exited.
        confirm(tap(detail.findViewById(R.id.textTwo)), R.string.confirm_exit);
        assertTrue(await(detail::isFinishing));
        assertEquals(detail.getString(R.string.tablet_home_scanner_toast), toast());
        assertEquals("\"exited\"", stored("pk5e6f7a8b10200002", "state"));
    }

    @Test
    public void useTicket() throws Exception {
        PickDetailActivity detail = open("을지로 이용권 주차장", "30더5656");
        // In the ticket lot, textOne opens a dialog whose text sits in title_text_view rather than
        // content_text_view, so confirm() cannot be used and OK is tapped directly.
        Dialog dialog = tap(detail.findViewById(R.id.textOne));
        assertEquals(detail.getString(R.string.confirm_use_ticket_title), text(dialog, R.id.title_text_view));
        tap(dialog.findViewById(R.id.ok_text_view));
        assertTrue(await(detail::isFinishing));
        assertEquals(detail.getString(R.string.title_failed_exit), toast());
        assertEquals("\"completed\"", stored("pk3a4b5c6d10400002", "state"));
    }

    @Test
    public void rowsFollowExitTypeAndState() throws Exception {
        PickDetailActivity exited = open(BEACON_LOT, "78라1234");
        assertEquals("1시간45분", text(exited, R.id.textFifteen));
        assertEquals(exited.getString(R.string.ui_block_exit), text(exited, R.id.textFourteen));
        // The block-exit text is set even for this exited pick, but the row stays hidden; the next
        // line shows it visible for another pick on the same lot.
        assertEquals(View.GONE, exited.findViewById(R.id.textFourteen).getVisibility());
        assertEquals(View.GONE, exited.findViewById(R.id.textOne).getVisibility());
        assertEquals(View.VISIBLE, open(BEACON_LOT, "90마2345").findViewById(R.id.textFourteen).getVisibility());
        // A pick dated for tomorrow shows the future-time label and offers neither textOne nor
        // textTwo.
        PickDetailActivity tomorrow = open("을지로 이용권 주차장", "50머9090");
        assertEquals(View.GONE, tomorrow.findViewById(R.id.textOne).getVisibility());
        assertEquals(tomorrow.getString(R.string.time_future), text(tomorrow, R.id.textSeven));
        assertEquals(View.GONE, tomorrow.findViewById(R.id.textTwo).getVisibility());
        // The pick on this lot shows textTen and rowThree and hides the manual time button.
        PickDetailActivity lpr = open("역삼 번호인식 주차장", "88파7788");
        assertEquals(View.VISIBLE, lpr.findViewById(R.id.textTen).getVisibility());
        assertEquals(View.VISIBLE, lpr.findViewById(R.id.rowThree).getVisibility());
        assertEquals(View.GONE, lpr.findViewById(R.id.textOne).getVisibility());
    }

    @Test
    public void timesOutsideTheRulesAreRefusedAndServerErrorsShown() throws Exception {
        PickDetailActivity entry = open(BEACON_LOT, "12가3456");
        Dialog picker = tap(entry.findViewById(R.id.textOne));
        // One day ahead, then raising the hour until its arrow hides, reaches the latest time the
        // picker offers. The error message checked below must still appear for it.
        tap(picker.findViewById(R.id.iv_increase_day));
        while (picker.findViewById(R.id.iv_increase_hour).getVisibility() == View.VISIBLE) {
            tap(picker.findViewById(R.id.iv_increase_hour));
        }
        confirm(tap(picker.findViewById(R.id.tv_ok)), R.string.confirm_enter);
        assertEquals("입력 시간이 잘못되었습니다.", text(ShadowDialog.getLatestDialog(), R.id.content_text_view));
        PickDetailActivity exit = open(BEACON_LOT, "56다7890");
        picker = tap(exit.findViewById(R.id.textOne));
        // For an exit, one day back puts the exit time before the entry, which brings up the
        // exit-before-entry message.
        tap(picker.findViewById(R.id.iv_decrease_day));
        confirm(tap(picker.findViewById(R.id.tv_ok)), R.string.confirm_exit);
        assertEquals("출차 시각이 입차 시각보다 빠릅니다.", text(ShadowDialog.getLatestDialog(), R.id.content_text_view));
        // Neither refused attempt changed the stored states of the two picks.
        assertEquals("\"picked\"", stored("pk1a2b3c4d10100001", "state"));
        assertEquals("\"entered\"", stored("pk1a2b3c4d10100003", "state"));

        // 86,400,000 ms.
        long day = 24 * 60 * 60 * 1000L;
        // The deprecated Date constructor counts years from 1900 and months from zero, so this is
        // 22:40 local time on 4 March 2024.
        long created = new Date(124, 2, 4, 22, 40).getTime();
        // A pick created at 22:40 on the 4th may be entered at 10:00 on the 5th, but 10:01 is
        // refused. For this creation time the entry limit ends at 10:00 the next day.
        assertNull(exit.validateEntryExitTime(PickerMode.ENTER, pick(created, 0), new Date(124, 2, 5, 10, 0)));
        assertEquals("입력 시간이 잘못되었습니다.",
                exit.validateEntryExitTime(PickerMode.ENTER, pick(created, 0), new Date(124, 2, 5, 10, 1)));
        // With entered_at set to the same instant, an exit seven days minus one minute later
        // passes and exactly seven days is refused.
        assertNull(exit.validateEntryExitTime(PickerMode.EXIT, pick(0, created), new Date(created + 7 * day - 60000)));
        assertEquals("입력 시간이 잘못되었습니다.",
                exit.validateEntryExitTime(PickerMode.EXIT, pick(0, created), new Date(created + 7 * day)));

        // Two screens are opened on the same waiting pick. The first enters it with textTwo; the
        // second then tries the same entry against a pick that is no longer waiting.
        PickDetailActivity first = open(BEACON_LOT, "12가3456");
        PickDetailActivity second = open(BEACON_LOT, "12가3456");
        confirm(tap(first.findViewById(R.id.textTwo)), R.string.confirm_enter);
        assertTrue(await(first::isFinishing));
        Dialog refused = confirm(tap(second.findViewById(R.id.textTwo)), R.string.confirm_enter);
        // Waits for a dialog other than the confirmation just dismissed that has a message view,
        // which is the server's refusal. The second screen stays open.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != refused
                && ShadowDialog.getLatestDialog().findViewById(R.id.content_text_view) != null));
        assertEquals("입차 대기 중인 픽만 입차 처리할 수 있습니다.",
                text(ShadowDialog.getLatestDialog(), R.id.content_text_view));
        assertFalse(second.isFinishing());
    }

    @Test
    public void pickerKeepsToItsWindowInTenMinuteSteps() throws Exception {
        Dialog enter = tap(open(BEACON_LOT, "12가3456").findViewById(R.id.textOne));
        // The picker opens on a minute that is a multiple of ten, and the minute arrow steps by
        // ten modulo 60, so 50 goes to 0.
        int minute = Integer.parseInt(text(enter, R.id.tv_minute));
        assertEquals(0, minute % 10);
        // From today, one day forward hides the forward arrow and two days back hides the back
        // arrow, so the entry picker spans yesterday through tomorrow.
        tap(enter.findViewById(R.id.iv_increase_day));
        assertEquals(View.INVISIBLE, enter.findViewById(R.id.iv_increase_day).getVisibility());
        tap(enter.findViewById(R.id.iv_decrease_day));
        tap(enter.findViewById(R.id.iv_decrease_day));
        assertEquals(View.INVISIBLE, enter.findViewById(R.id.iv_decrease_day).getVisibility());
        assertEquals(View.VISIBLE, enter.findViewById(R.id.iv_increase_day).getVisibility());
        tap(enter.findViewById(R.id.iv_increase_minute));
        assertEquals((minute + 10) % 60, Integer.parseInt(text(enter, R.id.tv_minute)));

        Dialog exit = tap(open(BEACON_LOT, "56다7890").findViewById(R.id.textOne));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_today), text(exit, R.id.tv_date));
        assertEquals(View.INVISIBLE, exit.findViewById(R.id.iv_increase_day).getVisibility());
        // The exit picker starts on the today label with no way forward, and allows exactly seven
        // steps back before its back arrow hides.
        for (int i = 0; i < 7; i++) {
            assertEquals(View.VISIBLE, exit.findViewById(R.id.iv_decrease_day).getVisibility());
            tap(exit.findViewById(R.id.iv_decrease_day));
        }
        assertEquals(View.INVISIBLE, exit.findViewById(R.id.iv_decrease_day).getVisibility());
    }

    private PickDetailActivity open(String lot, String license) throws Exception {
        // Permissions are granted before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.READ_PHONE_NUMBERS", "android.permission.POST_NOTIFICATIONS");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Logs in through the presenter rather than the form; the lot list is then built from the
        // intent the login started.
        login.presenter.login("owner1", "123456");
        ParkingLotListActivity lots = Robolectric.buildActivity(ParkingLotListActivity.class, started(ParkingLotListActivity.class)).setup().get();
        tapRow(lots, lot);
        main = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        tapRow(main.get(), license);
        PickDetailActivity detail = Robolectric.buildActivity(PickDetailActivity.class, started(PickDetailActivity.class)).setup().get();
        // The screen counts as loaded only once textThree shows the requested plate.
        assertTrue(await(() -> license.equals(text(detail, R.id.textThree))));
        return detail;
    }

    /**
     * Gson is given a Date adapter that reads epoch milliseconds, so tests can pass raw longs; 0
     * is the epoch itself, not a missing value.
     */
    private static Pick pick(long created, long entered) {
        return new GsonBuilder().registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) ->
                new Date(json.getAsLong())).create().fromJson(
                "{\"token\":\"pk00000001\",\"created_at\":" + created + ",\"entered_at\":" + entered + "}", Pick.class);
    }

    /**
     * Up to 500 rounds of 20 ms, about 10 s. The looper is idled once more before the final check
     * so a result posted during the last sleep still counts. Returns false instead of failing.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        return done.getAsBoolean();
    }

    /**
     * Drains the application's started intents and discards any for other classes. Returns null
     * after 500 rounds in which nothing matched.
     */
    private static Intent started(Class<?> activity) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            } else if (next.getComponent().getClassName().equals(activity.getName())) {
                return next;
            }
        }
        return null;
    }

    /**
     * Returns the newest dialog, which may be one shown before this click if the click opened
     * none.
     */
    private static Dialog tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Asserts the dialog's message before pressing OK, and returns the same dialog so a caller can
     * tell a newer one from it.
     */
    private static Dialog confirm(Dialog dialog, int message) {
        assertEquals(dialog.getContext().getString(message), text(dialog, R.id.content_text_view));
        tap(dialog.findViewById(R.id.ok_text_view));
        return dialog;
    }

    private static String text(Object owner, int id) {
        // Only a Dialog or an Activity is accepted here; anything else fails the cast. Calls whose
        // argument is typed View go to the View overload, the more specific match.
        View view = owner instanceof Dialog ? ((Dialog) owner).findViewById(id) : ((Activity) owner).findViewById(id);
        return String.valueOf(((TextView) view).getText());
    }

    private static String toast() {
        return text(ShadowToast.getLatestToast().getView(), R.id.toast_text_view);
    }

    private static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    private static String stored(String token, String field) {
        // Scans the backend's picks array for the token. Returns null when no pick matches, and
        // the text "null" when the pick lacks the field.
        for (JsonElement pick : StaffApiServer.backend().state().getAsJsonArray("picks")) {
            JsonObject json = pick.getAsJsonObject();
            if (json.get("token").getAsString().equals(token)) {
                return String.valueOf(json.get(field));
            }
        }
        return null;
    }

    private String rowText(String license) {
        View row = row(main.get().getWindow().getDecorView(), license);
        // An empty string when the row is not yet shown keeps startsWith checks polling instead of
        // throwing.
        return row == null ? "" : text(row, R.id.subtitleText);
    }

    private static void tapRow(Activity activity, String text) throws InterruptedException {
        // A one-element array holds the result, because the lambda cannot assign a local. If await
        // gives up, row[0] stays null and tap throws.
        View[] row = new View[1];
        await(() -> (row[0] = row(activity.getWindow().getDecorView(), text)) != null);
        tap(row[0]);
    }

    /** The list row that shows the text, after laying out the lists. */
    private static View row(View view, String text) {
        if (view instanceof RecyclerView) {
            // Measures at an exact width of 1080 with an unspecified height, then lays out, so the
            // RecyclerView creates views for its items. Only its direct children are returned as
            // rows.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
            view.layout(0, 0, 1080, view.getMeasuredHeight());
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return ((ViewGroup) view).getChildAt(i);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = row(((ViewGroup) view).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /**
     * Matches only the full text of a TextView at any depth under the view.
     */
    private static boolean holds(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holds(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
