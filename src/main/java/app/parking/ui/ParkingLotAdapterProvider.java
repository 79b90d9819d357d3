/*
 * Dagger factory that builds a ParkingLotAdapter with its no-argument constructor, then runs
 * ParkingLotAdapterInjector on it, so each get() returns a new adapter with presenter assigned.
 */
package app.parking.ui;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ParkingLotAdapterProvider implements Factory {
    private final MembersInjector<ParkingLotAdapter> membersInjector;

    public ParkingLotAdapterProvider(ParkingLotAdapterInjector parkingLotAdapterInjector) {
        membersInjector = parkingLotAdapterInjector;
    }

    @Override
    public final Object get() {
        ParkingLotAdapter parkingLotAdapter = new ParkingLotAdapter();
        membersInjector.injectMembers(parkingLotAdapter);
        return parkingLotAdapter;
    }
}
