package app.di;

import dagger.internal.Factory;
import app.pick.LotRecommendPresenter;
import app.pick.ParkingLotRecommendView;
import data.ParkingRepository;
import kotlin.jvm.internal.Intrinsics;
import presenter.RecommendListener;

/**
 * Builds a new LotRecommendPresenter on every get() and caches nothing.
 */
public final class ParkingLotRepositoryFactory implements Factory {
    private final PresenterModule module;
    private final javax.inject.Provider<ParkingRepository> dataManagerProvider;
    private final javax.inject.Provider<ParkingLotRecommendView> helperProvider;
    private final javax.inject.Provider<RecommendListener> cacheProvider;

    public ParkingLotRepositoryFactory(PresenterModule module,
                                       javax.inject.Provider<ParkingRepository> dataManagerProvider,
                                       javax.inject.Provider<ParkingLotRecommendView> helperProvider,
                                       javax.inject.Provider<RecommendListener> cacheProvider) {
        this.module = module; this.dataManagerProvider = dataManagerProvider;
        this.helperProvider = helperProvider; this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object get() {
        PresenterModule m = module;
        ParkingRepository dataManager = dataManagerProvider.get();
        ParkingLotRecommendView helper = helperProvider.get();
        RecommendListener cache = cacheProvider.get();
        // All three providers run before the module is touched, so their get() calls happen even
        // when the module is null.
        m.getClass();
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        // helper and cache are passed on without a null check here.
        return new LotRecommendPresenter(dataManager, helper, cache);
    }
}
