/*
 * Keeps a list of subscribers and delivers events to them by reflection. register scans an
 * object's methods once and stores the matching ones in a Registration. post walks the
 * registrations and invokes each stored method whose parameter type accepts the event. The list is
 * copy-on-write, so post and unregister iterate a snapshot, and changes made during a delivery
 * take effect from the next post.
 */
package app.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * post(event) calls, on the posting thread, every public @Subscribe method with one parameter
 * that accepts the event, on every registered object.
 */
public final class EventBus {

    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    public void register(Object subscriber) {
        List<Method> handlers = new ArrayList<>();
        // getMethods also returns inherited public methods, so annotated methods declared on a
        // superclass are found too.
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
                // The class of the subscriber need not be public.
                method.setAccessible(true);
                handlers.add(method);
            }
        }
        // Each call adds a separate registration, so an object registered twice gets every event
        // twice until it is unregistered.
        registrations.add(new Registration(subscriber, handlers));
    }

    public void unregister(Object subscriber) {
        for (Registration registration : registrations) {
            // Matches by identity, not equals, and removes every registration of that object.
            if (registration.subscriber == subscriber) {
                registrations.remove(registration);
            }
        }
    }

    public void post(Object event) {
        for (Registration registration : registrations) {
            for (Method handler : registration.handlers) {
                // A null event matches no handler, since isInstance(null) is false.
                if (handler.getParameterTypes()[0].isInstance(event)) {
                    invoke(handler, registration.subscriber, event);
                }
            }
        }
    }

    private static void invoke(Method handler, Object subscriber, Object event) {
        try {
            handler.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // A handler's exception ends the post, so later handlers do not run; checked causes
            // are wrapped in RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    private static final class Registration {
        final Object subscriber;
        final List<Method> handlers;

        Registration(Object subscriber, List<Method> handlers) {
            this.subscriber = subscriber;
            this.handlers = handlers;
        }
    }
}
