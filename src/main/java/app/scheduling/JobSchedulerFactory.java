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
    private final Provider<app.storage.Clock> clock;
    private final Provider<JobInfo> jobInfo;
    private final Provider<Clock> config;

    @Override
    public final Object get() {
        Context context1 = context.get();
        app.storage.Clock wallClock = clock.get();
        JobInfo jobInfo1 = jobInfo.get();
        // The elapsed clock is only needed by the pre-21 implementation.
        Clock elapsedClock = config.get();

        // API 21 and above get JobScheduler21 with the wall clock alone. Older devices use
        // JobSchedulerCompat.
        if (Build.VERSION.SDK_INT >= 21) {
            return new JobScheduler21(context1, wallClock, jobInfo1);
        }

        // In this constructor jobInfo comes before the wall clock, the reverse of JobScheduler21.
        return new JobSchedulerCompat(context1, jobInfo1, wallClock, elapsedClock);
    }


    public JobSchedulerFactory(Provider<Context> context,
                               Provider<app.storage.Clock> clock,
                               JobInfoFactory jobInfo,
                               ElapsedClockProvider config) {
        this.context = context;
        this.clock = clock;
        this.jobInfo = jobInfo;
        this.config = config;
    }
}
