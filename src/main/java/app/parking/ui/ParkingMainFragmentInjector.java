package app.parking.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.pick.PickListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the base adapter injection first and then sets pickPresenter, which PickExitAction reads.
 */
public final class ParkingMainFragmentInjector implements MembersInjector {
    private final Provider<PickListContract> presenterProvider;
    private final MembersInjector<RecyclerView.Adapter<PickListAdapter.PickViewHolder>> baseInjector;

    public ParkingMainFragmentInjector(MembersInjector<RecyclerView.Adapter<PickListAdapter.PickViewHolder>> recyclerViewAdapterInjector, Provider<PickListContract> provider) {
        baseInjector = recyclerViewAdapterInjector;
        presenterProvider = provider;
    }

    @Override
    public final void injectMembers(Object pickListAdapter) {
        PickListAdapter pickListAdapterTemp = (PickListAdapter) pickListAdapter;
        // A null target is rejected before either injector runs.
        if (pickListAdapterTemp == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseInjector.injectMembers(pickListAdapterTemp);
        pickListAdapterTemp.pickPresenter = presenterProvider.get();
    }
}
