/*
 * Function1 built from a PickViewHolder and its PickListAdapter. invoke only schedules the work
 * through MainThread.runOnUiThread and returns Unit as soon as that call returns, without waiting
 * for the scheduled action to run.
 */
package app.parking.ui;

import androidx.core.content.ContextCompat;

import app.common.MainThread;
import com.kakao.parking.staff.R;
import com.kakao.parking.staff.StaffApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Takes one argument and ignores it. Each call hands MainThread.runOnUiThread an action that recolours
 * the row background and calls clearPushLicense on the owner.
 */
final class TickUiAction extends Lambda implements Function1 {
    final PickListAdapter.PickViewHolder viewHolder;
    final PickListAdapter owner;

    @Override
    public final Object invoke(Object tick) {
        // Deferred to the UI thread because Android views may only be changed on that thread.
        MainThread.runOnUiThread(new Function0() {
            @Override
            public final Object invoke() {
                // White is resolved through the application context from StaffApp, and the owner's
                // push license is cleared only after the background is reset.
                viewHolder.getBinding().getRoot().setBackgroundColor(ContextCompat.getColor(StaffApp.Companion.getInstance(), R.color.white));
                PickListAdapter.clearPushLicense(owner);
                return Unit.INSTANCE;
            }
        });
        return Unit.INSTANCE;
    }

    TickUiAction(PickListAdapter.PickViewHolder viewHolder, PickListAdapter pickListAdapter) {
        super(1);
        this.viewHolder = viewHolder;
        this.owner = pickListAdapter;
    }
}
