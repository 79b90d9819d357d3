package app.scheduling;

import android.content.Context;
import android.os.Build;

import app.clock.Clock;
import app.clock.ElapsedClockProvider;
import app.factory.Factory;
import transport.JobInfo;
import transport.JobScheduler21;
import transport.JobSchedulerCompat;

import javax.inject.Provider;

/**
 * JobScheduler 팩토리는 JobInfo를 이용해 스케줄러를 할당합니다.
 */
public final class JobSchedulerFactory implements Factory {

    private final Provider<Context> context;
    private final Provider<app.storage.EventStore> eventStore;
    private final Provider<JobInfo> jobInfo;
    private final Provider<Clock> elapsedClock;

    @Override
    public final Object get() {
        Context appContext = context.get();
        app.storage.EventStore store = eventStore.get();
        JobInfo info = jobInfo.get();
        // The elapsed clock is only needed by the pre-21 implementation.
        Clock clock = elapsedClock.get();

        // API 21 and above get JobScheduler21 with the event store alone. Older devices use
        // JobSchedulerCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new JobScheduler21(appContext, store, info);
        }

        // In this constructor info comes before the event store, the reverse of JobScheduler21.
        return new JobSchedulerCompat(appContext, info, store, clock);
    }


    public JobSchedulerFactory(Provider<Context> context,
                               Provider<app.storage.EventStore> eventStore,
                               JobInfoFactory jobInfo,
                               ElapsedClockProvider elapsedClock) {
        this.context = context;
        this.eventStore = eventStore;
        this.jobInfo = jobInfo;
        this.elapsedClock = elapsedClock;
    }
}
