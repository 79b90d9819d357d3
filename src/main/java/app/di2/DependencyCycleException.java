/*
 * Exception that DependencyValidator throws when components require each other in a loop. It keeps
 * the list of components the validator reported.
 */
package app.di2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DependencyCycleException extends DependencyException {
    private final List<Component<?>> cycle;

    public DependencyCycleException(ArrayList components) {
        super(android.support.v4.media.d.a("Dependency cycle detected: ").append(Arrays.toString(components.toArray()))
                .toString());
        this.cycle = components;
    }
}
