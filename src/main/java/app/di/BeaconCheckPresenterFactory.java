/*
 * Assembles a BeaconCheckPresenterImpl from a repository and a view, each fetched from its
 * provider at the moment get() is called. The presenter therefore sees whatever those providers
 * return at that time.
 */
package app.di;

import dagger.internal.Factory;
import app.pick.BeaconCheckPresenterImpl;
import app.pick.BeaconCheckView;
import data.ParkingRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a new BeaconCheckPresenterImpl on every get() and caches nothing.
 */
public final class BeaconCheckPresenterFactory implements Factory {
    private final PresenterModule module;
    private final javax.inject.Provider<ParkingRepository> dataManagerProvider;
    private final javax.inject.Provider<BeaconCheckView> viewProvider;

    public BeaconCheckPresenterFactory(PresenterModule module, javax.inject.Provider<ParkingRepository> dataManagerProvider, javax.inject.Provider<BeaconCheckView> viewProvider) {
        this.module = module; this.dataManagerProvider = dataManagerProvider; this.viewProvider = viewProvider;
    }

    @Override
    public final Object get() {
        PresenterModule m = module;
        // Both providers are queried before the module null check, so their get() runs even when
        // the module is missing.
        ParkingRepository dataManager = dataManagerProvider.get();
        BeaconCheckView view = viewProvider.get();
        m.getClass();
        // Fails with an exception naming dataManager when the repository provider returned null.
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        // view is passed on without a null check here.
        return new BeaconCheckPresenterImpl(dataManager, view);
    }
}
