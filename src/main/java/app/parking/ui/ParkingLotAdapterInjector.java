/*
 * Dagger members injector for ParkingLotAdapter. It first runs the base RecyclerView.Adapter
 * injector on the instance, then assigns presenter from the provider, asking the provider on every
 * injectMembers call. ParkingLotAdapterProvider calls it right after constructing each adapter.
 */
package app.parking.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.pick.ParkingLotListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingLotAdapterInjector implements MembersInjector {
    private final Provider<ParkingLotListContract> presenterProvider;
    private final MembersInjector<RecyclerView.Adapter<ParkingLotAdapter.ParkingLotViewHolder>> baseInjector;

    public ParkingLotAdapterInjector(MembersInjector<RecyclerView.Adapter<ParkingLotAdapter.ParkingLotViewHolder>> recyclerViewAdapterInjector, Provider<ParkingLotListContract> parkingLotRecommendContractProvider) {
        baseInjector = recyclerViewAdapterInjector;
        presenterProvider = parkingLotRecommendContractProvider;
    }

    @Override
    public final void injectMembers(Object parkingLotAdapter) {
        ParkingLotAdapter adapter = (ParkingLotAdapter) parkingLotAdapter;
        // Null is rejected up front with an explicit message, before the base injector or the
        // field write run.
        if (adapter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseInjector.injectMembers(adapter);
        adapter.presenter = presenterProvider.get();
    }
}
