package app.di;

import dagger.internal.Factory;
import app.pick.BeaconCheckPresenterImpl;
import app.pick.BeaconCheckView;
import data.ParkingRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a new BeaconCheckPresenterImpl on every get() and caches nothing.
 */
public final class DataManagerFactory implements Factory {
    private final PresenterModule module;
    private final javax.inject.Provider<ParkingRepository> dataManagerProvider;
    private final javax.inject.Provider<BeaconCheckView> helperProvider;

    public DataManagerFactory(PresenterModule module, javax.inject.Provider<ParkingRepository> dataManagerProvider, javax.inject.Provider<BeaconCheckView> helperProvider) {
        this.module = module; this.dataManagerProvider = dataManagerProvider; this.helperProvider = helperProvider;
    }

    @Override
    public final Object get() {
        PresenterModule m = module;
        ParkingRepository dataManager = dataManagerProvider.get();
        BeaconCheckView helper = helperProvider.get();
        // Both providers have already run, so their get() calls happen even when the module is
        // null.
        m.getClass();
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        // helper is passed on without a null check here.
        return new BeaconCheckPresenterImpl(dataManager, helper);
    }
}
