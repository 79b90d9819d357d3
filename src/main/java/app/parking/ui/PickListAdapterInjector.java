/*
 * Performs Dagger member injection for PickListAdapter. It takes the injector for the
 * RecyclerView.Adapter base class and a presenter provider at construction, and combines them in
 * injectMembers.
 */
package app.parking.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.pick.PickListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Runs the base adapter injection first and then sets pickPresenter, which PickExitAction reads.
 */
public final class PickListAdapterInjector implements MembersInjector {
    private final Provider<PickListContract> presenterProvider;
    private final MembersInjector<RecyclerView.Adapter<PickListAdapter.PickViewHolder>> baseInjector;

    public PickListAdapterInjector(MembersInjector<RecyclerView.Adapter<PickListAdapter.PickViewHolder>> recyclerViewAdapterInjector, Provider<PickListContract> provider) {
        baseInjector = recyclerViewAdapterInjector;
        presenterProvider = provider;
    }

    @Override
    public final void injectMembers(Object pickListAdapter) {
        // A target of any other type throws ClassCastException here, while a null passes the cast
        // and is rejected just below.
        PickListAdapter adapter = (PickListAdapter) pickListAdapter;
        // A null target is rejected before either injector runs.
        if (adapter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseInjector.injectMembers(adapter);
        // The provider is asked once per injectMembers call, so each adapter gets whatever
        // instance the provider yields at that moment.
        adapter.pickPresenter = presenterProvider.get();
    }
}
