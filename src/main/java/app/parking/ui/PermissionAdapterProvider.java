/*
 * Dagger factory that creates a PermissionAdapter with its no-argument constructor and runs the
 * supplied members injector on it, returning a new adapter from every get() call.
 */
package app.parking.ui;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PermissionAdapterProvider implements Factory {
    private final MembersInjector<PermissionAdapter> membersInjector;

    public PermissionAdapterProvider(MembersInjector<PermissionAdapter> permissionAdapterInjector) {
        membersInjector = permissionAdapterInjector;
    }

    @Override
    public final Object get() {
        PermissionAdapter permissionAdapter = new PermissionAdapter();
        membersInjector.injectMembers(permissionAdapter);
        return permissionAdapter;
    }
}
