/*
 * Date-and-time picker driven by arrow buttons: each arrow changes pickDay and then calls
 * updateViews, which rewrites the date, hour and minute labels and hides the arrows that would
 * step past the allowed window. The window is the difference between DateFormatter.toDayNumber of
 * pickDay and of today, which is captured once at construction; EXIT allows offsets -7 to 0, ENTER
 * and USE allow -1 to 1, and on the edge days the time stops at 00:00 and 23:50. The constructor
 * builds and wires the dialog, but it is not displayed and OK has no handler until show is called.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.kakao.parking.staff.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import app.input.ViewExtensionsKt;
import app.log.DebugLog;
import app.util.DateFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DateTimePickerDialog {
    private final Context context; // Контекст

    /**
     * Root of the inflated pick_time_picker layout; every widget field below is looked up inside
     * it, and it becomes the dialog's content.
     */
    private View view;

    /**
     * Created in the constructor; the cancel and OK handlers both close it through dismiss, and
     * show opens it.
     */
    private AlertDialog dialog; // Диалог

    /**
     * Read by ordinal in the constructor (texts) and in updateViews (limits), so PickerMode's
     * constant order matters: 0 ENTER, 1 EXIT, 2 USE.
     */
    private final PickerMode mode; // Режим работы пикера

    /**
     * Label set from mode in the constructor; the click handler that reports pickDay is attached
     * only in show.
     */
    private final TextView okTextView; // Текст кнопки подтверждения

    /**
     * The six arrow images are the only way to change pickDay; updateViews enforces the range
     * solely by switching them between visible and INVISIBLE, since the click handlers never check
     * bounds.
     */
    private final ImageView increaseHourImageView; // Увеличение часа

    private final ImageView decreaseHourImageView; // Уменьшение часа

    private final ImageView increaseMinuteImageView;// Увеличение минуты

    private final ImageView decreaseMinuteImageView; // Уменьшение минуты

    private final ImageView increaseDayImageView; // Увеличение дня

    private final ImageView decreaseDayImageView; // Уменьшение дня

    /**
     * Shows the text_today string when pickDay falls on today's calendar date, otherwise only the
     * day-of-month number.
     */
    private final TextView dateLabel; // Метка даты

    /**
     * Hour (HOUR_OF_DAY, 00 to 23) and minute are both shown zero-padded to two digits, e.g. 9:05
     * shows 09 and 05.
     */
    private final TextView hourLabel; // Метка часа

    private final TextView minuteLabel; // Метка минуты

    /**
     * The value being edited and the one handed to the OK callback. It starts at the current time
     * with minutes rounded down to a ten, but seconds and milliseconds are left as they were at
     * construction.
     */
    private Calendar pickDay ; // Выбранный день

    /**
     * Captured once in the constructor and never refreshed, so if the dialog stays open past
     * midnight the limits still refer to the earlier day.
     */
    private Calendar today; // Сегодняшний день

    /**
     * Builds the whole dialog but does not display it. The Activity is kept as the Context for
     * string lookups in updateViews; the picker mode decides the title and OK text here and the
     * allowed range later.
     */
    public DateTimePickerDialog(final Activity context, final PickerMode pickerMode) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.mode = pickerMode;
        // A null parent is passed; the view gets its container from setView on the builder below.
        view = LayoutInflater.from(context).inflate(R.layout.pick_time_picker, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.…t.pick_time_picker, null)");
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        this.okTextView = (TextView) view.findViewById(R.id.tv_ok);
        TextView cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        this.increaseHourImageView = (ImageView) view.findViewById(R.id.iv_increase_hour);
        this.decreaseHourImageView = (ImageView) view.findViewById(R.id.iv_decrease_hour);
        this.increaseMinuteImageView = (ImageView) view.findViewById(R.id.iv_increase_minute);
        this.decreaseMinuteImageView = (ImageView) view.findViewById(R.id.iv_decrease_minute);
        this.increaseDayImageView = (ImageView) view.findViewById(R.id.iv_increase_day);
        this.decreaseDayImageView = (ImageView) view.findViewById(R.id.iv_decrease_day);
        this.dateLabel = (TextView) view.findViewById(R.id.tv_date);
        this.hourLabel = (TextView) view.findViewById(R.id.tv_hour);
        this.minuteLabel = (TextView) view.findViewById(R.id.tv_minute);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        // Cancelable, so a back press closes the dialog without running the OK callback.
        builder.setCancelable(true);
        this.dialog = builder.create();
        // A transparent background (color 0) on the window leaves only the inflated layout's own
        // drawing visible instead of the default dialog frame.
        Window window = this.dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Only ENTER (0) and EXIT (1) set a title and OK text; USE (2) keeps whatever the layout
        // defines.
        final int ordinal = pickerMode.ordinal();
        if (ordinal == 0) {
            titleView.setText(context.getString(R.string.manual_enter_time));
            this.okTextView.setText(context.getString(R.string.enter));
        } else if (ordinal == 1) {
            titleView.setText(context.getString(R.string.manual_exit_time));
            this.okTextView.setText(context.getString(R.string.exit));
        }
        Intrinsics.checkNotNullExpressionValue(cancelView, "cancelTextView");
        // Cancel only dismisses; pickDay is left as it is and the OK callback is not run.
        ViewExtensionsKt.setThrottledClickWithInterval(cancelView, 2L, new Function0() {
            @Override
            public final Object invoke() {
                DateTimePickerDialog.this.dialog.dismiss();
                return Unit.INSTANCE;
            }
        });

        // today and pickDay are separate Calendar instances read from the clock one after the
        // other, so edits to pickDay never move the reference day.
        today = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(today, "getInstance()");
        this.pickDay = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(this.pickDay, "getInstance()");
        final Calendar calendar = this.pickDay;
        // Rounds minutes down to a multiple of ten, e.g. 14:37 becomes 14:30; the minute arrows
        // then move in steps of ten from there.
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) / 10 * 10);
        Intrinsics.checkNotNullExpressionValue(increaseHourImageView, "increaseHourImageView");
        // Hour steps use Calendar.add, which carries into the date: 23:30 plus one hour is 00:30
        // on the next day, and updateViews then re-evaluates the day limits.
        ViewExtensionsKt.setThrottledClickWithInterval(increaseHourImageView, 0L, new Function0() {
            @Override
            public final Object invoke() {
                DateTimePickerDialog.this.pickDay.add(Calendar.HOUR_OF_DAY, 1);
                DateTimePickerDialog.this.updateViews();
                return Unit.INSTANCE;
            }
        });
        // decreaseHourImageView
        Intrinsics.checkNotNullExpressionValue(decreaseHourImageView, "decreaseHourImageView");
        // Stepping back from 00:20 gives 23:20 on the previous day, which updateViews may then
        // treat as the earliest allowed day.
        ViewExtensionsKt.setThrottledClickWithInterval(decreaseHourImageView, 0L, new Function0() {
            @Override
            public final Object invoke() {
                DateTimePickerDialog.this.pickDay.add(Calendar.HOUR_OF_DAY, -1);
                DateTimePickerDialog.this.updateViews();
                return Unit.INSTANCE;
            }
        });
        // increaseMinuteImageView
        Intrinsics.checkNotNullExpressionValue(this.increaseMinuteImageView, "increaseMinuteImageView");
        ViewExtensionsKt.setThrottledClickWithInterval(this.increaseMinuteImageView, 0L, new Function0() {
            @Override
            public final Object invoke() {
                // Moves up to the next multiple of ten: minute 37 gives abs 7 and adds 3 to reach
                // 40, while 40 gives abs 0 and adds 10 to reach 50; from 50, adding 10 carries
                // into the next hour.
                int abs = Math.abs(DateTimePickerDialog.this.pickDay.get(Calendar.MINUTE) % 10);
                DateTimePickerDialog.this.pickDay.add(Calendar.MINUTE, 10 - abs);
                DateTimePickerDialog.this.updateViews();
                return Unit.INSTANCE;
            }
        });
        // decreaseMinuteImageView
        Intrinsics.checkNotNullExpressionValue(this.decreaseMinuteImageView, "decreaseMinuteImageView");
        ViewExtensionsKt.setThrottledClickWithInterval(this.decreaseMinuteImageView, 0L, new Function0() {
            @Override
            public final Object invoke() {
                // Moves down to the previous multiple of ten: minute 37 subtracts 7 to reach 30,
                // minute 30 subtracts 10 to reach 20, and minute 0 subtracts 10, giving :50 of the
                // previous hour through Calendar's carry.
                int abs = Math.abs(DateTimePickerDialog.this.pickDay.get(Calendar.MINUTE) % 10);
                DateTimePickerDialog.this.pickDay.add(Calendar.MINUTE, abs > 0 ? -abs : -10);
                DateTimePickerDialog.this.updateViews();
                return Unit.INSTANCE;
            }
        });
        // increaseDayImageView
        Intrinsics.checkNotNullExpressionValue(increaseDayImageView, "increaseDayImageView");
        // Day arrows shift the date by one and keep the hour and minute, e.g. yesterday 22:40
        // becomes today 22:40.
        ViewExtensionsKt.setThrottledClickWithInterval(increaseDayImageView, 0L, new Function0() {
            @Override
            public final Object invoke() {
                DateTimePickerDialog.this.pickDay.add(Calendar.DAY_OF_MONTH, 1);
                DateTimePickerDialog.this.updateViews();
                return Unit.INSTANCE;
            }
        });
        // decreaseDayImageView
        Intrinsics.checkNotNullExpressionValue(decreaseDayImageView, "decreaseDayImageView");
        // Keeps the time of day; reaching the earliest day at 00:00 this way hides all three
        // downward arrows at once.
        ViewExtensionsKt.setThrottledClickWithInterval(decreaseDayImageView, 0L, new Function0() {
            @Override
            public final Object invoke() {
                DateTimePickerDialog.this.pickDay.add(Calendar.DAY_OF_MONTH, -1);
                DateTimePickerDialog.this.updateViews();
                return Unit.INSTANCE;
            }
        });
        // Initial pass so the labels and arrow visibility match the starting pickDay before the
        // dialog is first shown.
        this.updateViews();
    }

    /**
     * Redraws the date, hour and minute labels from pickDay and enforces the picker range by
     * hiding arrows. It has to run after every change to pickDay, as each arrow handler does; an
     * offset outside the handled cases leaves visibility as the previous call set it.
     */
    private void updateViews() {
        // Compares year, month and day of month separately, so the same day in another month or
        // year is not taken as today.
        if (pickDay.get(Calendar.DAY_OF_MONTH) == this.today.get(Calendar.DAY_OF_MONTH)
            && pickDay.get(Calendar.MONTH) == this.today.get(Calendar.MONTH)
            && pickDay.get(Calendar.YEAR) == this.today.get(Calendar.YEAR)) {
            dateLabel.setText(context.getString(R.string.text_today));
        } else {
            // Other dates show only the day of month, with no month or weekday.
            dateLabel.setText(String.valueOf(this.pickDay.get(Calendar.DAY_OF_MONTH)));
        }
        // Branches on ordinal: 1 (EXIT) takes the first block, 0 (ENTER) and 2 (USE) share the
        // second; both blocks compute the same toDayNumber difference, and only the allowed
        // offsets differ.
        final int ordinal = this.mode.ordinal();
        // Режим EXIT ограничивает выбор по дням, режимы ENTER и USE — по часам
        if (ordinal != 0 && ordinal != 2) {
            if (ordinal == 1) {
                // dayDiff is pickDay's day number minus today's, so 0 means the same day number as
                // today; EXIT handles 0, -1 to -6 and -7.
                final int pickDayNumber = DateFormatter.toDayNumber(this.pickDay.getTime());
                final int todayNumber = DateFormatter.toDayNumber(this.today.getTime());
                final int dayDiff = pickDayNumber - todayNumber;
                DebugLog.logger.debug("Diff day: " + dayDiff);
                // Today is the upper edge, so the next-day arrow is hidden. INVISIBLE keeps
                // the space, so the other arrows do not shift.
                if (dayDiff == 0) {
                    final ImageView increaseDayImageView = this.increaseDayImageView;
                    Intrinsics.checkNotNullExpressionValue(increaseDayImageView, "increaseDayImageView");
                    increaseDayImageView.setVisibility(View.INVISIBLE);
                    final ImageView decreaseDayImageView = this.decreaseDayImageView;
                    Intrinsics.checkNotNullExpressionValue(decreaseDayImageView, "decreaseDayImageView");
                    ViewExtensionsKt.show((View)decreaseDayImageView);
                    final ImageView decreaseHourImageView = this.decreaseHourImageView;
                    Intrinsics.checkNotNullExpressionValue(decreaseHourImageView, "decreaseHourImageView");
                    ViewExtensionsKt.show((View)decreaseHourImageView);
                    final ImageView decreaseMinuteImageView = this.decreaseMinuteImageView;
                    Intrinsics.checkNotNullExpressionValue(decreaseMinuteImageView, "decreaseMinuteImageView");
                    ViewExtensionsKt.show((View)decreaseMinuteImageView);
                    // On the last day the hour cannot rise past 23: at 23:xx the hour arrow is
                    // hidden, and the minute arrow too once minute is 50 or more, so 23:50 is the
                    // latest reachable time.
                    if (this.pickDay.get(Calendar.HOUR_OF_DAY) == 23) {
                        final ImageView increaseHourImageView = this.increaseHourImageView;
                        Intrinsics.checkNotNullExpressionValue(increaseHourImageView, "increaseHourImageView");
                        increaseHourImageView.setVisibility(View.INVISIBLE);
                        if (this.pickDay.get(Calendar.MINUTE) >= 50) {
                            final ImageView increaseMinuteImageView = this.increaseMinuteImageView;
                            Intrinsics.checkNotNullExpressionValue(increaseMinuteImageView, "increaseMinuteImageView");
                            increaseMinuteImageView.setVisibility(View.INVISIBLE);
                        }
                        else {
                            final ImageView increaseMinuteImageView2 = this.increaseMinuteImageView;
                            Intrinsics.checkNotNullExpressionValue(increaseMinuteImageView2, "increaseMinuteImageView");
                            ViewExtensionsKt.show((View)increaseMinuteImageView2);
                        }
                    }
                    else {
                        // Before 23:00 on the last day both upward time arrows return, e.g. after
                        // stepping 23:10 back to 22:10.
                        final ImageView increaseMinuteImageView;
                        final ImageView increaseHourImageView2 = (ImageView)(increaseMinuteImageView = this.increaseHourImageView);
                        Intrinsics.checkNotNullExpressionValue(increaseHourImageView2, "increaseHourImageView");
                        ViewExtensionsKt.show((View)increaseMinuteImageView);
                        final ImageView increaseMinuteImageView3 = this.increaseMinuteImageView;
                        Intrinsics.checkNotNullExpressionValue(increaseMinuteImageView3, "increaseMinuteImageView");
                        ViewExtensionsKt.show((View)increaseMinuteImageView3);
                    }
                }
                else if (-6 <= dayDiff && dayDiff < 0) {
                    final ImageView increaseDayImageView2 = this.increaseDayImageView;
                    Intrinsics.checkNotNullExpressionValue(increaseDayImageView2, "increaseDayImageView");
                    ViewExtensionsKt.show((View)increaseDayImageView2);
                    final ImageView decreaseDayImageView2 = this.decreaseDayImageView;
                    Intrinsics.checkNotNullExpressionValue(decreaseDayImageView2, "decreaseDayImageView");
                    ViewExtensionsKt.show((View)decreaseDayImageView2);
                    final ImageView increaseHourImageView3 = this.increaseHourImageView;
                    Intrinsics.checkNotNullExpressionValue(increaseHourImageView3, "increaseHourImageView");
                    ViewExtensionsKt.show((View)increaseHourImageView3);
                    final ImageView decreaseHourImageView2 = this.decreaseHourImageView;
                    Intrinsics.checkNotNullExpressionValue(decreaseHourImageView2, "decreaseHourImageView");
                    ViewExtensionsKt.show((View)decreaseHourImageView2);
                    final ImageView increaseMinuteImageView4 = this.increaseMinuteImageView;
                    Intrinsics.checkNotNullExpressionValue(increaseMinuteImageView4, "increaseMinuteImageView");
                    ViewExtensionsKt.show((View)increaseMinuteImageView4);
                    final ImageView decreaseMinuteImageView2 = this.decreaseMinuteImageView;
                    Intrinsics.checkNotNullExpressionValue(decreaseMinuteImageView2, "decreaseMinuteImageView");
                    ViewExtensionsKt.show((View)decreaseMinuteImageView2);
                }
                else if (dayDiff == -7) {
                    final ImageView increaseDayImageView3 = this.increaseDayImageView;
                    Intrinsics.checkNotNullExpressionValue(increaseDayImageView3, "increaseDayImageView");
                    ViewExtensionsKt.show((View)increaseDayImageView3);
                    final ImageView increaseHourImageView4 = this.increaseHourImageView;
                    Intrinsics.checkNotNullExpressionValue(increaseHourImageView4, "increaseHourImageView");
                    ViewExtensionsKt.show((View)increaseHourImageView4);
                    final ImageView increaseMinuteImageView5 = this.increaseMinuteImageView;
                    Intrinsics.checkNotNullExpressionValue(increaseMinuteImageView5, "increaseMinuteImageView");
                    ViewExtensionsKt.show((View)increaseMinuteImageView5);
                    final ImageView decreaseDayImageView3 = this.decreaseDayImageView;
                    Intrinsics.checkNotNullExpressionValue(decreaseDayImageView3, "decreaseDayImageView");
                    decreaseDayImageView3.setVisibility(View.INVISIBLE);
                    if (this.pickDay.get(Calendar.HOUR_OF_DAY) == 0) {
                        final ImageView decreaseHourImageView3 = this.decreaseHourImageView;
                        Intrinsics.checkNotNullExpressionValue(decreaseHourImageView3, "decreaseHourImageView");
                        decreaseHourImageView3.setVisibility(View.INVISIBLE);
                        if (this.pickDay.get(Calendar.MINUTE) == 0) {
                            final ImageView decreaseMinuteImageView3 = this.decreaseMinuteImageView;
                            Intrinsics.checkNotNullExpressionValue(decreaseMinuteImageView3, "decreaseMinuteImageView");
                            decreaseMinuteImageView3.setVisibility(View.INVISIBLE);
                        }
                        else {
                            final ImageView decreaseMinuteImageView4 = this.decreaseMinuteImageView;
                            Intrinsics.checkNotNullExpressionValue(decreaseMinuteImageView4, "decreaseMinuteImageView");
                            ViewExtensionsKt.show((View)decreaseMinuteImageView4);
                        }
                    }
                    else {
                        final ImageView decreaseHourImageView4 = this.decreaseHourImageView;
                        Intrinsics.checkNotNullExpressionValue(decreaseHourImageView4, "decreaseHourImageView");
                        ViewExtensionsKt.show((View)decreaseHourImageView4);
                        final ImageView decreaseMinuteImageView5 = this.decreaseMinuteImageView;
                        Intrinsics.checkNotNullExpressionValue(decreaseMinuteImageView5, "decreaseMinuteImageView");
                        ViewExtensionsKt.show((View)decreaseMinuteImageView5);
                    }
                }
            }
        }
        else {
            // hourDiff is computed exactly like dayDiff above, a difference of day numbers, and
            // ENTER and USE accept -1, 0 and 1.
            final int pickDayNumber = DateFormatter.toDayNumber(this.pickDay.getTime());
            final int todayNumber = DateFormatter.toDayNumber(this.today.getTime());
            final int hourDiff = pickDayNumber - todayNumber;
            DebugLog.logger.debug("Diff hour: " + hourDiff);
            // The nested checks handle 0 (all arrows shown), then 1 (upper edge), with -1 (lower
            // edge) in the outer else; any other value changes no visibility.
            if (hourDiff != -1) {
                if (hourDiff != 0) {
                    // Offset 1, the upper edge for ENTER and USE: no later day, and the downward
                    // arrows all return.
                    if (hourDiff == 1) {
                        final ImageView increaseDayImageView4 = this.increaseDayImageView;
                        Intrinsics.checkNotNullExpressionValue(increaseDayImageView4, "increaseDayImageView");
                        increaseDayImageView4.setVisibility(View.INVISIBLE);
                        final ImageView decreaseDayImageView4 = this.decreaseDayImageView;
                        Intrinsics.checkNotNullExpressionValue(decreaseDayImageView4, "decreaseDayImageView");
                        ViewExtensionsKt.show((View)decreaseDayImageView4);
                        final ImageView decreaseHourImageView5 = this.decreaseHourImageView;
                        Intrinsics.checkNotNullExpressionValue(decreaseHourImageView5, "decreaseHourImageView");
                        ViewExtensionsKt.show((View)decreaseHourImageView5);
                        final ImageView decreaseMinuteImageView3 = this.decreaseMinuteImageView;
                        Intrinsics.checkNotNullExpressionValue(decreaseMinuteImageView3, "decreaseMinuteImageView");
                        ViewExtensionsKt.show((View)decreaseMinuteImageView3);
                        // Same upper edge as EXIT's offset 0, one day later: 23:50 at offset 1 is
                        // the latest reachable time.
                        if (this.pickDay.get(Calendar.HOUR_OF_DAY) == 23) {
                            final ImageView increaseHourImageView5 = this.increaseHourImageView;
                            Intrinsics.checkNotNullExpressionValue(increaseHourImageView5, "increaseHourImageView");
                            increaseHourImageView5.setVisibility(View.INVISIBLE);
                            if (this.pickDay.get(Calendar.MINUTE) >= 50) {
                                final ImageView increaseMinuteImageView6 = this.increaseMinuteImageView;
                                Intrinsics.checkNotNullExpressionValue(increaseMinuteImageView6, "increaseMinuteImageView");
                                increaseMinuteImageView6.setVisibility(View.INVISIBLE);
                            }
                            else {
                                final ImageView increaseMinuteImageView7 = this.increaseMinuteImageView;
                                Intrinsics.checkNotNullExpressionValue(increaseMinuteImageView7, "increaseMinuteImageView");
                                ViewExtensionsKt.show((View)increaseMinuteImageView7);
                            }
                        }
                        else {
                            final ImageView increaseHourImageView6 = this.increaseHourImageView;
                            Intrinsics.checkNotNullExpressionValue(increaseHourImageView6, "increaseHourImageView");
                            ViewExtensionsKt.show((View)increaseHourImageView6);
                            final ImageView increaseMinuteImageView8 = this.increaseMinuteImageView;
                            Intrinsics.checkNotNullExpressionValue(increaseMinuteImageView8, "increaseMinuteImageView");
                            ViewExtensionsKt.show((View)increaseMinuteImageView8);
                        }
                    }
                }
                else {
                    // Offset 0 is the middle of the three-day window, so no single arrow step can
                    // leave it and every arrow is shown.
                    final ImageView increaseDayImageView5 = this.increaseDayImageView;
                    Intrinsics.checkNotNullExpressionValue(increaseDayImageView5, "increaseDayImageView");
                    ViewExtensionsKt.show((View)increaseDayImageView5);
                    final ImageView decreaseDayImageView5 = this.decreaseDayImageView;
                    Intrinsics.checkNotNullExpressionValue(decreaseDayImageView5, "decreaseDayImageView");
                    ViewExtensionsKt.show((View)decreaseDayImageView5);
                    final ImageView increaseHourImageView7 = this.increaseHourImageView;
                    Intrinsics.checkNotNullExpressionValue(increaseHourImageView7, "increaseHourImageView");
                    ViewExtensionsKt.show((View)increaseHourImageView7);
                    final ImageView decreaseHourImageView6 = this.decreaseHourImageView;
                    Intrinsics.checkNotNullExpressionValue(decreaseHourImageView6, "decreaseHourImageView");
                    ViewExtensionsKt.show((View)decreaseHourImageView6);
                    final ImageView increaseMinuteImageView9 = this.increaseMinuteImageView;
                    Intrinsics.checkNotNullExpressionValue(increaseMinuteImageView9, "increaseMinuteImageView");
                    ViewExtensionsKt.show((View)increaseMinuteImageView9);
                    final ImageView decreaseMinuteImageView4 = this.decreaseMinuteImageView;
                    Intrinsics.checkNotNullExpressionValue(decreaseMinuteImageView4, "decreaseMinuteImageView");
                    ViewExtensionsKt.show((View)decreaseMinuteImageView4);
                }
            }
            else {
                // Lower edge at offset -1: no earlier day, and 00:00 is the earliest time, with
                // the same hour and minute checks as EXIT's offset -7.
                final ImageView increaseDayImageView6 = this.increaseDayImageView;
                Intrinsics.checkNotNullExpressionValue(increaseDayImageView6, "increaseDayImageView");
                ViewExtensionsKt.show((View)increaseDayImageView6);
                final ImageView increaseHourImageView8 = this.increaseHourImageView;
                Intrinsics.checkNotNullExpressionValue(increaseHourImageView8, "increaseHourImageView");
                ViewExtensionsKt.show((View)increaseHourImageView8);
                final ImageView increaseMinuteImageView10 = this.increaseMinuteImageView;
                Intrinsics.checkNotNullExpressionValue(increaseMinuteImageView10, "increaseMinuteImageView");
                ViewExtensionsKt.show((View)increaseMinuteImageView10);
                final ImageView decreaseDayImageView6 = this.decreaseDayImageView;
                Intrinsics.checkNotNullExpressionValue(decreaseDayImageView6, "decreaseDayImageView");
                decreaseDayImageView6.setVisibility(View.INVISIBLE);
                // At 00:xx on offset -1, a step down in hours would leave the window, so that
                // arrow is hidden.
                if (this.pickDay.get(Calendar.HOUR_OF_DAY) == 0) {
                    final ImageView decreaseHourImageView7 = this.decreaseHourImageView;
                    Intrinsics.checkNotNullExpressionValue(decreaseHourImageView7, "decreaseHourImageView");
                    decreaseHourImageView7.setVisibility(View.INVISIBLE);
                    if (this.pickDay.get(Calendar.MINUTE) == 0) {
                        final ImageView decreaseMinuteImageView5 = this.decreaseMinuteImageView;
                        Intrinsics.checkNotNullExpressionValue(decreaseMinuteImageView5, "decreaseMinuteImageView");
                        decreaseMinuteImageView5.setVisibility(View.INVISIBLE);
                    }
                    else {
                        final ImageView decreaseMinuteImageView6 = this.decreaseMinuteImageView;
                        Intrinsics.checkNotNullExpressionValue(decreaseMinuteImageView6, "decreaseMinuteImageView");
                        ViewExtensionsKt.show((View)decreaseMinuteImageView6);
                    }
                }
                else {
                    final ImageView decreaseHourImageView8 = this.decreaseHourImageView;
                    Intrinsics.checkNotNullExpressionValue(decreaseHourImageView8, "decreaseHourImageView");
                    ViewExtensionsKt.show((View)decreaseHourImageView8);
                    final ImageView decreaseMinuteImageView7 = this.decreaseMinuteImageView;
                    Intrinsics.checkNotNullExpressionValue(decreaseMinuteImageView7, "decreaseMinuteImageView");
                    ViewExtensionsKt.show((View)decreaseMinuteImageView7);
                }
            }
        }
        final TextView hourLabel = this.hourLabel;
        // %02d pads single digits, so hour 7 and minute 0 show as 07 and 00.
        final String format = String.format("%02d", Arrays.copyOf(new Object[] { Integer.valueOf(this.pickDay.get(Calendar.HOUR_OF_DAY)) }, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        hourLabel.setText((CharSequence)format);
        final TextView minuteLabel = this.minuteLabel;
        final String format2 = String.format("%02d", Arrays.copyOf(new Object[] { Integer.valueOf(this.pickDay.get(Calendar.MINUTE)) }, 1));
        Intrinsics.checkNotNullExpressionValue(format2, "format(this, *args)");
        minuteLabel.setText((CharSequence)format2);
    }

    /**
     * Attaches the OK handler and opens the dialog. onOk may be null, in which case OK just closes
     * the dialog; otherwise it receives pickDay's time at the moment of the tap, including the
     * seconds and milliseconds left from construction.
     */
    public final void show(final Function1<? super Date, Unit> onOk) {
        TextView okView = this.okTextView; // Ссылка на кнопку подтверждения
        Intrinsics.checkNotNullExpressionValue(okView, "okTextView");
        // Registered on each call, before the dialog opens, so the handler reads pickDay as edited
        // while the dialog was up.
        ViewExtensionsKt.setThrottledClickWithInterval(this.okTextView, 2L, new Function0() {
            @Override
            public final Object invoke() {
                if (onOk != null) {
                    final Function1<? super Date, Unit> callback = onOk;
                    // getTime yields a new Date, so later changes to pickDay do not alter the
                    // value already given to the callback.
                    final Date time = pickDay.getTime();
                    Intrinsics.checkNotNullExpressionValue(time, "pickDay.time");
                    callback.invoke(time);
                }
                // The dialog closes after the callback returns; if onOk throws, dismiss is not
                // reached.
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        });
        this.dialog.show();
    }
}
