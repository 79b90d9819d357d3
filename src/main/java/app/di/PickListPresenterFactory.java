package app.di;

import dagger.internal.Factory;
import app.pick.ParkingLotView;
import app.pick.PickListPresenter;
import data.ParkingRepository;
import kotlin.jvm.internal.Intrinsics;
import presenter.BasePresenter;
import presenter.RecommendListener;

/**
 * Builds a new PickListPresenter on every get() and caches nothing.
 */
public final class PickListPresenterFactory implements Factory {
    private final PresenterModule module;
    private final javax.inject.Provider<ParkingRepository> dataManagerProvider;
    private final javax.inject.Provider<ParkingLotView> viewProvider;
    private final javax.inject.Provider<RecommendListener> progressSinkProvider;
    private final javax.inject.Provider<BasePresenter> sessionProvider;

    public PickListPresenterFactory(PresenterModule module,
                             javax.inject.Provider<ParkingRepository> dataManagerProvider,
                             javax.inject.Provider<ParkingLotView> viewProvider,
                             javax.inject.Provider<RecommendListener> progressSinkProvider,
                             javax.inject.Provider<BasePresenter> sessionProvider) {
        this.module = module; this.dataManagerProvider = dataManagerProvider;
        this.viewProvider = viewProvider; this.progressSinkProvider = progressSinkProvider; this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        PresenterModule m = module;
        ParkingRepository dataManager = dataManagerProvider.get();
        ParkingLotView view = viewProvider.get();
        RecommendListener progressSink = progressSinkProvider.get();
        BasePresenter session = sessionProvider.get();
        // All four providers run before the module is touched, so their get() calls happen even
        // when the module is null.
        m.getClass();
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        // view, progressSink and session are passed on without a null check here.
        return new PickListPresenter(dataManager, view, progressSink, session);
    }
}
