package app.di;

import dagger.internal.Factory;
import app.pick.ParkingActionPresenterImpl;
import app.pick.ParkingActionView;
import data.ParkingRepository;
import kotlin.jvm.internal.Intrinsics;
import presenter.BasePresenter;
import presenter.RecommendListener;

/**
 * Builds a new ParkingActionPresenterImpl on every get() and caches nothing.
 */
public final class ParkingRepositoryFactory implements Factory {
    private final PresenterModule module;
    private final javax.inject.Provider<ParkingRepository> dataManagerProvider;
    private final javax.inject.Provider<ParkingActionView> helperProvider;
    private final javax.inject.Provider<RecommendListener> cacheProvider;
    private final javax.inject.Provider<BasePresenter> sessionProvider;

    public ParkingRepositoryFactory(PresenterModule module,
                                    javax.inject.Provider<ParkingRepository> dataManagerProvider,
                                    javax.inject.Provider<ParkingActionView> helperProvider,
                                    javax.inject.Provider<RecommendListener> cacheProvider,
                                    javax.inject.Provider<BasePresenter> sessionProvider) {
        this.module = module; this.dataManagerProvider = dataManagerProvider;
        this.helperProvider = helperProvider; this.cacheProvider = cacheProvider; this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        PresenterModule m = module;
        ParkingRepository dataManager = dataManagerProvider.get();
        ParkingActionView helper = helperProvider.get();
        RecommendListener cache = cacheProvider.get();
        BasePresenter session = sessionProvider.get();
        // All four providers run before the module is touched, so their get() calls happen even
        // when the module is null.
        m.getClass();
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        // helper, cache and session are passed on without a null check here.
        return new ParkingActionPresenterImpl(dataManager, helper, cache, session);
    }
}
