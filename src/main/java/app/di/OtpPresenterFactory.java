/*
 * Creates a new OtpPresenterImpl per get() by pulling a repository, an OTP view, a progress sink
 * and a message dialog view from their providers at that moment. Apart from the module being
 * dereferenced, the repository is the only value checked for null before construction.
 */
package app.di;

import dagger.internal.Factory;
import app.pick.OtpView;
import app.pick.OtpPresenterImpl;
import data.ParkingRepository;
import kotlin.jvm.internal.Intrinsics;
import presenter.MessageDialogView;
import presenter.ProgressView;

public final class OtpPresenterFactory implements Factory {
    private final PresenterModule module;
    private final javax.inject.Provider<ParkingRepository> dataManagerProvider;
    private final javax.inject.Provider<OtpView> viewProvider;
    private final javax.inject.Provider<ProgressView> progressSinkProvider;
    private final javax.inject.Provider<MessageDialogView> sessionProvider;

    public OtpPresenterFactory(PresenterModule module,
                          javax.inject.Provider<ParkingRepository> dataManagerProvider,
                          javax.inject.Provider<OtpView> viewProvider,
                          javax.inject.Provider<ProgressView> progressSinkProvider,
                          javax.inject.Provider<MessageDialogView> sessionProvider) {
        this.module = module; this.dataManagerProvider = dataManagerProvider;
        this.viewProvider = viewProvider; this.progressSinkProvider = progressSinkProvider; this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        PresenterModule m = module;
        // Providers are called in the order repository, view, progress sink, dialog, and an
        // exception from one of them stops the later ones from being called.
        ParkingRepository dataManager = dataManagerProvider.get();
        OtpView view = viewProvider.get();
        ProgressView progressSink = progressSinkProvider.get();
        MessageDialogView session = sessionProvider.get();
        m.getClass();
        // Rejects a null repository with an exception naming dataManager, after all providers have
        // already run.
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        // view, progressSink and session are passed on without a null check here.
        return new OtpPresenterImpl(dataManager, view, progressSink, session);
    }
}
