package app.di;

import dagger.internal.Factory;
import app.pick.StaffRegisterPresenterImpl;
import app.pick.StaffRegisterView;
import data.ParkingRepository;
import kotlin.jvm.internal.Intrinsics;
import presenter.MessageDialogView;
import presenter.ProgressView;

/**
 * Builds a new StaffRegisterPresenterImpl on every get() and caches nothing.
 */
public final class PickRepositoryFactory implements Factory {
    private final PresenterModule module;
    private final javax.inject.Provider<ParkingRepository> dataManagerProvider;
    private final javax.inject.Provider<StaffRegisterView> helperProvider;
    private final javax.inject.Provider<ProgressView> cacheProvider;
    private final javax.inject.Provider<MessageDialogView> sessionProvider;

    public PickRepositoryFactory(PresenterModule module,
                                 javax.inject.Provider<ParkingRepository> dataManagerProvider,
                                 javax.inject.Provider<StaffRegisterView> helperProvider,
                                 javax.inject.Provider<ProgressView> cacheProvider,
                                 javax.inject.Provider<MessageDialogView> sessionProvider) {
        this.module = module; this.dataManagerProvider = dataManagerProvider;
        this.helperProvider = helperProvider; this.cacheProvider = cacheProvider; this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        PresenterModule m = module;
        ParkingRepository dataManager = dataManagerProvider.get();
        StaffRegisterView helper = helperProvider.get();
        ProgressView cache = cacheProvider.get();
        MessageDialogView session = sessionProvider.get();
        // All four providers run before the module is touched, so their get() calls happen even
        // when the module is null.
        m.getClass();
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        // helper, cache and session are passed on without a null check here.
        return new StaffRegisterPresenterImpl(dataManager, helper, cache, session);
    }
}
