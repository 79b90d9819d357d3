/*
 * Builds a new PushSettingsPresenterImpl on every get(). It reads each of its providers once per
 * call, then checks that the module and the repository are not null, and passes the repository,
 * the settings view and the progress sink to the presenter. The providers are only stored at
 * construction, so each presenter gets what they return at the time of the call.
 */
package app.di;

import dagger.internal.Factory;
import app.pick.PushSettingsPresenterImpl;
import app.pick.PushSettingsView;
import data.ParkingRepository;
import kotlin.jvm.internal.Intrinsics;
import presenter.MessageDialogView;
import presenter.ProgressView;

public final class PushSettingsPresenterFactory implements Factory {
    private final PresenterModule module;
    private final javax.inject.Provider<ParkingRepository> dataManagerProvider;
    private final javax.inject.Provider<PushSettingsView> viewProvider;
    private final javax.inject.Provider<ProgressView> progressSinkProvider;
    private final javax.inject.Provider<MessageDialogView> messageDialogProvider;

    public PushSettingsPresenterFactory(PresenterModule module,
                                  javax.inject.Provider<ParkingRepository> dataManagerProvider,
                                  javax.inject.Provider<PushSettingsView> viewProvider,
                                  javax.inject.Provider<ProgressView> progressSinkProvider,
                                  javax.inject.Provider<MessageDialogView> messageDialogProvider) {
        this.module = module; this.dataManagerProvider = dataManagerProvider;
        this.viewProvider = viewProvider; this.progressSinkProvider = progressSinkProvider; this.messageDialogProvider = messageDialogProvider;
    }

    @Override
    public final Object get() {
        PresenterModule m = module;
        // Every provider is read before either check, so they still run when the module is null.
        ParkingRepository dataManager = dataManagerProvider.get();
        PushSettingsView view = viewProvider.get();
        ProgressView progressSink = progressSinkProvider.get();
        MessageDialogView messageDialog = messageDialogProvider.get();
        // The module is not otherwise used; this call only makes a null module fail with a
        // NullPointerException.
        m.getClass();
        // A null repository fails here with a NullPointerException naming dataManager, before any
        // presenter is built.
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        // view and progressSink are passed on without a null check here.
        return new PushSettingsPresenterImpl(dataManager, view, progressSink);
    }
}
