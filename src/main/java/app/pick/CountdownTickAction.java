/*
 * Function1 that CountdownTask posts through MainThread.runOnMainThread; it null-checks its
 * TimerTask argument, then hands the presenter's remaining seconds to
 * OtpPresenterImpl.updateCountdown.
 */
package app.pick;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.TimerTask;

final class CountdownTickAction extends Lambda implements Function1 {
    final OtpPresenterImpl presenter;

    CountdownTickAction(OtpPresenterImpl presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object task) {
        Intrinsics.checkNotNullParameter((TimerTask) task, "$this$runOnMainThread");
        OtpPresenterImpl presenter = this.presenter;
        // The value is read when this action runs, so it shows the latest count rather than the
        // one the posting tick set.
        OtpPresenterImpl.updateCountdown(presenter, presenter.getRemainingSeconds());
        return Unit.INSTANCE;
    }
}
