/*
 * Key type with no fields whose equals returns true for the same instance and false for any object
 * that is not a ListenerHolderKey.
 */
package app.api;

public final class ListenerHolderKey<L> {
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ListenerHolderKey) {
            ((ListenerHolderKey) object).getClass();
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        System.identityHashCode(null);
        throw null;
    }
}
