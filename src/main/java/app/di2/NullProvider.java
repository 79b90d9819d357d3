/*
 * DeferredValue whose get always returns null.
 */
package app.di2;

import app.inject.DeferredValue;

public final class NullProvider implements DeferredValue {
    @Override
    public final Object get() {
        return null;
    }
}
