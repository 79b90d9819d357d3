/*
 * Unchecked exception that carries a message and, optionally, a cause.
 */
package app.di2;

public final class ProcessingException extends RuntimeException {
    public ProcessingException(String message) {
        super(message);
    }

    public ProcessingException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
