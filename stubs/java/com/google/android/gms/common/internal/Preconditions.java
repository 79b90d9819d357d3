// Stand-in for Play services' com.google.android.gms.common.internal.Preconditions (not served here):
// the one check that app/version/VersionException makes.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class Preconditions {

    private Preconditions() {
    }

    /** Returns the string, or throws IllegalArgumentException with the message if it is null or empty. */
    public static String checkNotEmpty(String string, Object errorMessage) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return string;
    }
}
