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
public final class LotRecommendPresenterFactory implements Factory {
    private final PresenterModule module;
    private final javax.inject.Provider<ParkingRepository> dataManagerProvider;
    private final javax.inject.Provider<ParkingLotRecommendView> viewProvider;
    private final javax.inject.Provider<RecommendListener> progressSinkProvider;

    public LotRecommendPresenterFactory(PresenterModule module,
                                       javax.inject.Provider<ParkingRepository> dataManagerProvider,
                                       javax.inject.Provider<ParkingLotRecommendView> viewProvider,
                                       javax.inject.Provider<RecommendListener> progressSinkProvider) {
        this.module = module; this.dataManagerProvider = dataManagerProvider;
        this.viewProvider = viewProvider; this.progressSinkProvider = progressSinkProvider;
    }

    @Override
    public final Object get() {
        PresenterModule m = module;
        ParkingRepository dataManager = dataManagerProvider.get();
        ParkingLotRecommendView view = viewProvider.get();
        RecommendListener progressSink = progressSinkProvider.get();
        // All three providers run before the module is touched, so their get() calls happen even
        // when the module is null.
        m.getClass();
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        // view and progressSink are passed on without a null check here.
        return new LotRecommendPresenter(dataManager, view, progressSink);
    }
}
