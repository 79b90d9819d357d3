/*
 * Dagger factory that constructs a PickListAdapter and runs PickListAdapterInjector on it,
 * returning a new injected adapter from every get() call.
 */
package app.parking.ui;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PickListAdapterProvider implements Factory {
    private final MembersInjector<PickListAdapter> membersInjector;

    public PickListAdapterProvider(PickListAdapterInjector pickListAdapterInjector) {
        membersInjector = pickListAdapterInjector;
    }

    @Override
    public final Object get() {
        PickListAdapter pickListAdapter = new PickListAdapter();
        membersInjector.injectMembers(pickListAdapter);
        return pickListAdapter;
    }
}
