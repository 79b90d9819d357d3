package app.di;

import dagger.internal.Factory;
import app.pick.ChangePasswordView;
import app.pick.OtpPresenterImpl;
import data.ParkingRepository;
import kotlin.jvm.internal.Intrinsics;
import presenter.BasePresenter;
import presenter.RecommendListener;

/**
 * Builds a new OtpPresenterImpl on every get() and caches nothing.
 */
public final class OtpPresenterFactory implements Factory {
    private final PresenterModule module;
    private final javax.inject.Provider<ParkingRepository> dataManagerProvider;
    private final javax.inject.Provider<ChangePasswordView> viewProvider;
    private final javax.inject.Provider<RecommendListener> progressSinkProvider;
    private final javax.inject.Provider<BasePresenter> sessionProvider;

    public OtpPresenterFactory(PresenterModule module,
                          javax.inject.Provider<ParkingRepository> dataManagerProvider,
                          javax.inject.Provider<ChangePasswordView> viewProvider,
                          javax.inject.Provider<RecommendListener> progressSinkProvider,
                          javax.inject.Provider<BasePresenter> sessionProvider) {
        this.module = module; this.dataManagerProvider = dataManagerProvider;
        this.viewProvider = viewProvider; this.progressSinkProvider = progressSinkProvider; this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        PresenterModule m = module;
        ParkingRepository dataManager = dataManagerProvider.get();
        ChangePasswordView view = viewProvider.get();
        RecommendListener progressSink = progressSinkProvider.get();
        BasePresenter session = sessionProvider.get();
        // All four providers run before the module is touched, so their get() calls happen even
        // when the module is null.
        m.getClass();
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        // view, progressSink and session are passed on without a null check here.
        return new OtpPresenterImpl(dataManager, view, progressSink, session);
    }
}
