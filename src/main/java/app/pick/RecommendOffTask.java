/*
 * Timer task that, unless the owning presenter is paused, runs RecommendOffAction on the main
 * thread.
 */
package app.pick;

import app.common.MainThread;

import java.util.TimerTask;

public final class RecommendOffTask extends TimerTask {
   final PickListPresenter owner;

   public RecommendOffTask(PickListPresenter owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      // The paused check runs on the timer thread; a tick that comes while paused is dropped, not
      // deferred.
      if(!PickListPresenter.isPaused(this.owner)) {
         MainThread.runOnMainThread(this, new RecommendOffAction(this.owner));
      }

   }
}
