package app.parking.ui;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Produces a PickListAdapter, not a fragment. Every get() builds a new one and injects it.
 */
public final class ParkingMainFragmentProvider implements Factory {
    private final MembersInjector<PickListAdapter> adapterProvider;

    public ParkingMainFragmentProvider(ParkingMainFragmentInjector pickListAdapterInjector) {
        adapterProvider = pickListAdapterInjector;
    }

    @Override
    public final Object get() {
        PickListAdapter pickListAdapter = new PickListAdapter();
        adapterProvider.injectMembers(pickListAdapter);
        return pickListAdapter;
    }
}
