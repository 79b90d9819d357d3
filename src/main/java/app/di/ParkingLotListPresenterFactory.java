/*
 * Produces a ParkingLotListPresenter from a repository, a list view and a progress sink, each
 * fetched from its provider when get() runs. Unlike the factories that also take a message dialog
 * view, this one passes three arguments to the constructor.
 */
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
public final class ParkingLotListPresenterFactory implements Factory {
    private final PresenterModule module;
    private final javax.inject.Provider<ParkingRepository> dataManagerProvider;
    private final javax.inject.Provider<ParkingLotListView> viewProvider;
    private final javax.inject.Provider<ProgressView> progressSinkProvider;

    public ParkingLotListPresenterFactory(PresenterModule module,
                                       javax.inject.Provider<ParkingRepository> dataManagerProvider,
                                       javax.inject.Provider<ParkingLotListView> viewProvider,
                                       javax.inject.Provider<ProgressView> progressSinkProvider) {
        this.module = module; this.dataManagerProvider = dataManagerProvider;
        this.viewProvider = viewProvider; this.progressSinkProvider = progressSinkProvider;
    }

    @Override
    public final Object get() {
        PresenterModule m = module;
        // The three providers are called in field order before the module check, so their side
        // effects happen even if get() then throws.
        ParkingRepository dataManager = dataManagerProvider.get();
        ParkingLotListView view = viewProvider.get();
        ProgressView progressSink = progressSinkProvider.get();
        m.getClass();
        // A null repository ends get() here with an exception naming dataManager.
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        // view and progressSink are passed on without a null check here.
        return new ParkingLotListPresenter(dataManager, view, progressSink);
    }
}
