package app.di;

import dagger.internal.Factory;
import app.pick.PushSettingsPresenterImpl;
import app.pick.PushSettingsView;
import data.ParkingRepository;
import kotlin.jvm.internal.Intrinsics;
import presenter.BasePresenter;
import presenter.RecommendListener;

/**
 * Builds a new PushSettingsPresenterImpl on every get() and caches nothing.
 */
public final class StaffRepositoryFactory implements Factory {
    private final PresenterModule module;
    private final javax.inject.Provider<ParkingRepository> dataManagerProvider;
    private final javax.inject.Provider<PushSettingsView> helperProvider;
    private final javax.inject.Provider<RecommendListener> cacheProvider;
    private final javax.inject.Provider<BasePresenter> sessionProvider;

    public StaffRepositoryFactory(PresenterModule module,
                                  javax.inject.Provider<ParkingRepository> dataManagerProvider,
                                  javax.inject.Provider<PushSettingsView> helperProvider,
                                  javax.inject.Provider<RecommendListener> cacheProvider,
                                  javax.inject.Provider<BasePresenter> sessionProvider) {
        this.module = module; this.dataManagerProvider = dataManagerProvider;
        this.helperProvider = helperProvider; this.cacheProvider = cacheProvider; this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        PresenterModule m = module;
        ParkingRepository dataManager = dataManagerProvider.get();
        PushSettingsView helper = helperProvider.get();
        RecommendListener cache = cacheProvider.get();
        BasePresenter session = sessionProvider.get();
        // All four providers run before the module is touched, so their get() calls happen even
        // when the module is null.
        m.getClass();
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        // helper and cache are passed on without a null check here.
        return new PushSettingsPresenterImpl(dataManager, helper, cache);
    }
}
