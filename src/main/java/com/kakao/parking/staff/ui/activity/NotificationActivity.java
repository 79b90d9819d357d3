/*
 * Pop-up screen for a PushModel passed in the "push_model" extra. It appears over the lock screen
 * with the trimmed message; Show opens MainActivity and Close finishes. A one-shot timer marks it
 * timed out after one second, and the next onPause after that finishes it. On a relaunch from
 * recent history it finishes at once and onDestroy starts MainActivity instead. Push events
 * received by onReceivePushEvent replace the shown message on the UI thread.
 */
package com.kakao.parking.staff.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.kakao.parking.staff.data.model.PushModel;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

import app.ui.BaseActivity;

import app.ui.binding.ActivityNotificationBinding;

import app.push.PushNotifier;

import app.input.ViewExtensionsKt;

import ui.BaseApplication;

import app.event.Subscribe;

public final class NotificationActivity extends BaseActivity {

    /**
     * Written on the timer thread and read in onPause on the main thread.
     */
    private boolean timedOut;
    /**
     * Set only for a relaunch from history; onDestroy reads it to decide whether to open
     * MainActivity.
     */
    private boolean forwardToMain;
    private PushModel pushModel;
    private Timer timer;
    private ActivityNotificationBinding binding;
    public static final int DEFAULT_CODE = 0;

    @Override
    @SuppressLint("MissingSuperCall")
    protected final void onCreate(Bundle savedInstanceState) {
        // createAndRegister is called instead of super.onCreate, which is why the MissingSuperCall
        // lint check is suppressed.
        createAndRegister(savedInstanceState);
        binding = ActivityNotificationBinding.inflate(this.getLayoutInflater());
        // Null when the extra is missing; the message lookup below handles that case.
        pushModel = (PushModel)this.getIntent().getSerializableExtra("push_model");
        setContentView(binding.getRoot());
        // A relaunch from history finishes without window flags, buttons or a timer; onDestroy
        // then opens MainActivity with the same push model.
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            forwardToMain = true;
            this.finish();
        } else {
            // Show over the lock screen, turn the screen on and go fullscreen
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN);
            TextView messageView = binding.tvResultMessage;
            PushModel currentPushModel = pushModel;
            String msg = null;
            if (currentPushModel != null) {
                msg = currentPushModel.getMessage();
            }

            // Only this first text is trimmed; updateMessage shows later messages as they arrive.
            messageView.setText(msg != null ? StringsKt.trim(msg).toString() : null);
            TextView showView = binding.tvShow;
            Intrinsics.checkNotNullExpressionValue(showView, "binding.tvShow");
            ViewExtensionsKt.setThrottledClickListener(showView, 2L, new ShowMainAction());
            TextView closeView = binding.tvClose;
            Intrinsics.checkNotNullExpressionValue(closeView, "binding.tvClose");
            ViewExtensionsKt.setThrottledClickListener(closeView, 2L, new CloseAction());
            // Timer(false) runs its task on a non-daemon thread.
            Timer timer = new Timer(false);
            // The task first runs after 1000 ms; the Long.MAX_VALUE period and the cancel inside
            // run keep it to a single run.
            timer.schedule(new TimerTask() {
                @Override
                public final void run() {
                    markTimedOut();
                    Timer current = getTimer();
                    if (current != null) {
                        current.cancel();
                    }

                }
            }, 1000L, Long.MAX_VALUE);
            this.timer = timer;
        }
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        if (forwardToMain) {
            BaseApplication context = BaseApplication.getInstance();
            PushModel model = pushModel;
            // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
            // activities above it are closed. The push model is passed along with
            // multi_parking_list set to false.
            Intent intent = (new Intent(context, MainActivity.class)).putExtra("multi_parking_list", false).putExtra("push_model", model).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, MainActi\u2026.FLAG_ACTIVITY_CLEAR_TOP)");
            startActivity(intent);
        }
    }

    public static void updateMessage(NotificationActivity activity, PushModel pushModel) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(pushModel, "$pushModel");
        activity.binding.tvResultMessage.setText(pushModel.getMessage());
    }

    public final PushModel getPushModel() {
        return pushModel;
    }

    public final void markTimedOut() {
        timedOut = true;
    }

    @Override
    protected final void onPause() {
        super.onPause();
        if (timedOut) {
            this.finish();
        }
    }

    @Subscribe
    public final void onReceivePushEvent(PushModel pushModel) {
        Intrinsics.checkNotNullParameter(pushModel, "pushModel");
        // The event may arrive off the main thread, so the view update is posted to the UI thread.
        this.runOnUiThread(() -> updateMessage(this, pushModel));
    }

    public final Timer getTimer() {
        return timer;
    }


    private final class ShowMainAction extends Lambda implements Function0 {

        @Override
        public final Object invoke() {
            // Calls PushNotifier.cancelAll before opening the main screen with the same push
            // model.
            PushNotifier.cancelAll();
            NotificationActivity activity = NotificationActivity.this;
            int code = MainActivity.DEFAULT_STATE;
            activity.startActivity(MainActivity.Companion.newIntent(activity, activity.getPushModel()));
            // Finishing keeps this pop-up out of the back stack behind MainActivity.
            NotificationActivity.this.finish();
            return Unit.INSTANCE;
        }

        ShowMainAction() {
            super(0);
        }
    }


    private final class CloseAction extends Lambda implements Function0 {

        CloseAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // forwardToMain stays false, so onDestroy opens nothing.
            NotificationActivity.this.finish();
            return Unit.INSTANCE;
        }
    }
}
