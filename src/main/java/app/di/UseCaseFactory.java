package app.di;

import dagger.internal.Factory;
import app.pick.OtpView;
import app.pick.OtpPresenterImpl;
import data.ParkingRepository;
import kotlin.jvm.internal.Intrinsics;
import presenter.MessageDialogView;
import presenter.ProgressView;

/**
 * Builds a new OtpPresenterImpl on every get() and caches nothing.
 */
public final class UseCaseFactory implements Factory {
    private final PresenterModule module;
    private final javax.inject.Provider<ParkingRepository> dataManagerProvider;
    private final javax.inject.Provider<OtpView> helperProvider;
    private final javax.inject.Provider<ProgressView> cacheProvider;
    private final javax.inject.Provider<MessageDialogView> sessionProvider;

    public UseCaseFactory(PresenterModule module,
                          javax.inject.Provider<ParkingRepository> dataManagerProvider,
                          javax.inject.Provider<OtpView> helperProvider,
                          javax.inject.Provider<ProgressView> cacheProvider,
                          javax.inject.Provider<MessageDialogView> sessionProvider) {
        this.module = module; this.dataManagerProvider = dataManagerProvider;
        this.helperProvider = helperProvider; this.cacheProvider = cacheProvider; this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        PresenterModule m = module;
        ParkingRepository dataManager = dataManagerProvider.get();
        OtpView helper = helperProvider.get();
        ProgressView cache = cacheProvider.get();
        MessageDialogView session = sessionProvider.get();
        // All four providers run before the module is touched, so their get() calls happen even
        // when the module is null.
        m.getClass();
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        // helper, cache and session are passed on without a null check here.
        return new OtpPresenterImpl(dataManager, helper, cache, session);
    }
}
