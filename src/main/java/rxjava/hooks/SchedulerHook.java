package rxjava.hooks;

/**
 * Only checks that a scheduler hook exists; returns action unchanged.
 */
final class SchedulerHook implements Z2.d {
    @Override
    public final Object call_2(Object o) {
        Z2.a_2 action = (Z2.a_2) o;
        // Fails when no hook is registered.
        HookRegistry.current().schedulerHook().getClass();
        return action;
    }
}
