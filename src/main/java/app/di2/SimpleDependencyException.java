package app.di2;

/**
 * Dependency error that carries only a message.
 */
public final class SimpleDependencyException extends DependencyException {
    public SimpleDependencyException(String message) {
        super(message);
    }
}
