/*
 * TimerTask run on each Timer tick: decrements the presenter's remaining seconds on the timer
 * thread, then posts a CountdownTickAction through MainThread.runOnMainThread to redraw.
 */
package app.pick;

import app.common.MainThread;

import java.util.TimerTask;

public final class CountdownTask extends TimerTask {
    final OtpPresenterImpl presenter;


    public CountdownTask(OtpPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        int remainingSeconds = this.presenter.getRemainingSeconds();
        this.presenter.setRemainingSeconds(remainingSeconds - 1);

        MainThread.runOnMainThread(this, new CountdownTickAction(this.presenter));
    }
}
