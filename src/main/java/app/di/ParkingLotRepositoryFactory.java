package app.di;

import dagger.internal.Factory;
import app.pick.ParkingLotListPresenter;
import app.pick.ParkingLotListView;
import data.ParkingRepository;
import kotlin.jvm.internal.Intrinsics;
import presenter.ProgressView;

/**
 * Builds a new ParkingLotListPresenter on every get() and caches nothing.
 */
public final class ParkingLotRepositoryFactory implements Factory {
    private final PresenterModule module;
    private final javax.inject.Provider<ParkingRepository> dataManagerProvider;
    private final javax.inject.Provider<ParkingLotListView> helperProvider;
    private final javax.inject.Provider<ProgressView> cacheProvider;

    public ParkingLotRepositoryFactory(PresenterModule module,
                                       javax.inject.Provider<ParkingRepository> dataManagerProvider,
                                       javax.inject.Provider<ParkingLotListView> helperProvider,
                                       javax.inject.Provider<ProgressView> cacheProvider) {
        this.module = module; this.dataManagerProvider = dataManagerProvider;
        this.helperProvider = helperProvider; this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object get() {
        PresenterModule m = module;
        ParkingRepository dataManager = dataManagerProvider.get();
        ParkingLotListView helper = helperProvider.get();
        ProgressView cache = cacheProvider.get();
        // All three providers run before the module is touched, so their get() calls happen even
        // when the module is null.
        m.getClass();
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        // helper and cache are passed on without a null check here.
        return new ParkingLotListPresenter(dataManager, helper, cache);
    }
}
