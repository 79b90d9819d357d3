/*
 * Checked exception whose public constructor requires a non-empty detail message.
 */
package app.version;

import com.google.android.gms.common.internal.Preconditions;

public class VersionException extends Exception {

    @Deprecated
    protected VersionException() {
    }

    public VersionException(String message) {
        super(message);
        Preconditions.checkNotEmpty(message, "Detail message must not be empty");
    }
}
