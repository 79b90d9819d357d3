/*
 * Queue entry built by DefaultScheduler.schedule. When the queue executes it, it passes its
 * scheduler, context and decorated event to DefaultScheduler.persistAndUpload and returns null as
 * its result.
 */
package app.scheduling;

public final class ScheduleTask implements app.queue.EventQueue.Executable {

    public final app.scheduling.DefaultScheduler scheduler;
    public final app.event.TransportContext context;
    public final app.event.Event event;

    @Override
    public final Object execute() {
        app.scheduling.DefaultScheduler.persistAndUpload(scheduler, context, event);
        return null;
    }

    public ScheduleTask(app.scheduling.DefaultScheduler scheduler,
                        app.event.TransportContext context,
                        app.event.Event event) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
    }

}
