/*
 * Builds a new ChangePasswordPresenter on every get(). It first pulls the repository, the result
 * view, the progress sink and the message dialog from their providers, then checks that the module
 * and the repository are not null, and hands all four values to the presenter's constructor. The
 * providers are only stored at construction and are called once per get().
 */
package app.di;

import dagger.internal.Factory;
import app.pick.ChangePasswordPresenter;
import app.pick.PasswordChangeResultView;
import data.ParkingRepository;
import kotlin.jvm.internal.Intrinsics;
import presenter.MessageDialogView;
import presenter.ProgressView;

public final class ChangePasswordPresenterFactory implements Factory {
    private final PresenterModule module;
    /**
     * These providers are read only inside get(), so each presenter gets whatever they return at
     * that moment.
     */
    private final javax.inject.Provider<ParkingRepository> dataManagerProvider;
    private final javax.inject.Provider<PasswordChangeResultView> viewProvider;
    private final javax.inject.Provider<ProgressView> progressSinkProvider;
    private final javax.inject.Provider<MessageDialogView> messageDialogProvider;

    public ChangePasswordPresenterFactory(PresenterModule module,
                            javax.inject.Provider<ParkingRepository> dataManagerProvider,
                            javax.inject.Provider<PasswordChangeResultView> viewProvider,
                            javax.inject.Provider<ProgressView> progressSinkProvider,
                            javax.inject.Provider<MessageDialogView> messageDialogProvider) {
        this.module = module; this.dataManagerProvider = dataManagerProvider;
        this.viewProvider = viewProvider; this.progressSinkProvider = progressSinkProvider; this.messageDialogProvider = messageDialogProvider;
    }

    @Override
    public final Object get() {
        PresenterModule m = module;
        // All four providers run before any check, so they are still called when the module is
        // null.
        ParkingRepository dataManager = dataManagerProvider.get();
        PasswordChangeResultView view = viewProvider.get();
        ProgressView progressSink = progressSinkProvider.get();
        MessageDialogView messageDialog = messageDialogProvider.get();
        // The module is not otherwise used; this call only makes a null module fail with a
        // NullPointerException.
        m.getClass();
        // A null repository fails here with a NullPointerException naming dataManager, before any
        // presenter is built.
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        // view, progressSink and messageDialog are passed on without a null check here.
        return new ChangePasswordPresenter(dataManager, view, progressSink, messageDialog);
    }
}
