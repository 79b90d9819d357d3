package app.version;

import w0.n_2;

public class VersionException extends Exception {

    /**
     * Leaves the message null; the other constructor always sets one.
     */
    @Deprecated
    protected VersionException() {
    }

    public VersionException(String message) {
        super(message);
        n_2.f("Detail message must not be empty", message);
    }
}
