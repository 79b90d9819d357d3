/*
 * Builds a new JobInfo on each get call, holding one job config per priority and a clock taken
 * fresh from the wall-clock provider. DEFAULT gets an interval of 30 000 ms, HIGHEST 1 000 ms, and
 * VERY_LOW 86 400 000 ms, which is one day. Only VERY_LOW also sets network types, namely
 * unmetered network and device idle.
 */
package app.scheduling;

import app.clock.Clock;
import app.clock.WallClockProvider;
import app.core.Priority;
import app.factory.Factory;
import transport.JobInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import javax.inject.Provider;

public final class JobInfoFactory implements Factory {

    private final Provider<Clock> wallClock;

    @Override
    public final Object get() {
        // On each call, clock is a new WallClock from the provider.
        Clock clock = wallClock.get();
        JobInfo.JobInfoBuilder infoBuilder = new JobInfo.JobInfoBuilder();

        Priority priority = Priority.DEFAULT;
        {
            JobInfo.JobConfig.JobConfigBuilder jobConfigBuilder = JobInfo.JobConfig.builder();
            jobConfigBuilder.setIntervalMillis(1000L * 30);
            jobConfigBuilder.validate();
            infoBuilder.addConfig(priority, jobConfigBuilder.build());
        }

        priority = Priority.HIGHEST;
        {
            JobInfo.JobConfig.JobConfigBuilder jobConfigBuilder = JobInfo.JobConfig.builder();
            jobConfigBuilder.setIntervalMillis(1000L);
            jobConfigBuilder.validate();
            infoBuilder.addConfig(priority, jobConfigBuilder.build());
        }

        priority = Priority.VERY_LOW;
        {
            JobInfo.JobConfig.JobConfigBuilder jobConfigBuilder = JobInfo.JobConfig.builder();
            // 1000L * 60 * 60 * 24 = 86 400 000 ms. Starting from a long literal keeps every step
            // of the product in long arithmetic.
            jobConfigBuilder.setIntervalMillis(1000L * 60 * 60 * 24);
            jobConfigBuilder.validate();
            // The set is a fresh HashSet wrapped as unmodifiable, so nothing can change its
            // contents after it is handed to the builder.
            jobConfigBuilder.setNetworkTypes(Collections.unmodifiableSet(
                    new HashSet<>(Arrays.asList(JobInfo.NetworkType.NETWORK_UNMETERED,
                            JobInfo.NetworkType.DEVICE_IDLE))));
            infoBuilder.addConfig(priority, jobConfigBuilder.build());
        }

        infoBuilder.setClock(clock);
        return infoBuilder.build();
    }

    public JobInfoFactory(WallClockProvider wallClock) {
        this.wallClock = wallClock;
    }
}
