package app.di;

import dagger.internal.Factory;
import app.pick.ChangePasswordPresenter;
import app.pick.PasswordChangeResultView;
import data.ParkingRepository;
import kotlin.jvm.internal.Intrinsics;
import presenter.MessageDialogView;
import presenter.ProgressView;

/**
 * Builds a new ChangePasswordPresenter on every get() and caches nothing.
 */
public final class ProcessorFactory implements Factory {
    private final PresenterModule module;
    private final javax.inject.Provider<ParkingRepository> dataManagerProvider;
    private final javax.inject.Provider<PasswordChangeResultView> firstProvider;
    private final javax.inject.Provider<ProgressView> cacheProvider;
    private final javax.inject.Provider<MessageDialogView> sessionProvider;

    public ProcessorFactory(PresenterModule module,
                            javax.inject.Provider<ParkingRepository> dataManagerProvider,
                            javax.inject.Provider<PasswordChangeResultView> firstProvider,
                            javax.inject.Provider<ProgressView> cacheProvider,
                            javax.inject.Provider<MessageDialogView> sessionProvider) {
        this.module = module; this.dataManagerProvider = dataManagerProvider;
        this.firstProvider = firstProvider; this.cacheProvider = cacheProvider; this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        PresenterModule m = module;
        ParkingRepository dataManager = dataManagerProvider.get();
        PasswordChangeResultView first = firstProvider.get();
        ProgressView cache = cacheProvider.get();
        MessageDialogView session = sessionProvider.get();
        // All four providers run before the module is touched, so their get() calls happen even
        // when the module is null.
        m.getClass();
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        // first, cache and session are passed on without a null check here.
        return new ChangePasswordPresenter(dataManager, first, cache, session);
    }
}
