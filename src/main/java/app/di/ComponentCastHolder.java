/*
 * Lets a dependency graph ask one presenter host for each view role it plays without knowing its
 * concrete class. Every accessor reads the same final host field, tests it with instanceof and
 * casts on success. The holder has no state beyond that reference, so its methods can be called in
 * any order or repeatedly and give the same answer. The provider classes wrap single accessors to
 * hand one role to the graph.
 */
package app.di;

import app.pick.OtpView;
import app.pick.EntryCheckView;
import app.pick.LoginView;
import app.pick.BeaconCheckView;
import app.pick.ParkingActionView;
import app.pick.ParkingLotListView;
import app.pick.PickListView;
import app.pick.PasswordChangeResultView;
import app.pick.PushSettingsView;
import app.pick.StaffRegisterView;
import app.ui.PresenterHost;
import presenter.MessageDialogView;
import app.mvp.ProgressDialogView;

/**
 * Exposes one host under several view and listener types. Each accessor returns that same
 * object when it implements the type and null otherwise, so callers must allow for null.
 */
public final class ComponentCastHolder {
    /**
     * Final and set once, so every accessor tests the same object for the whole life of the
     * holder.
     */
    private final PresenterHost host;

    /**
     * A null host makes every accessor return null, because instanceof is false for null.
     */
    public ComponentCastHolder(PresenterHost host) {
        this.host = host;
    }

    public final BeaconCheckView asBeaconCheckView() {
        PresenterHost c = host;
        // Take a host that implements both LoginView and BeaconCheckView: this returns the host,
        // and so does asLoginView, while asOtpView returns null unless the host also implements
        // OtpView.
        return c instanceof BeaconCheckView ? (BeaconCheckView) c : null;
    }

    public final PasswordChangeResultView asPasswordChangeResultView() {
        PresenterHost c = host;
        return c instanceof PasswordChangeResultView ? (PasswordChangeResultView) c : null;
    }

    public final MessageDialogView asMessageDialog() {
        PresenterHost c = host;
        // MessageDialogView comes from the presenter package, not app.pick, and a host must
        // implement that exact interface for this to be non-null.
        return c instanceof MessageDialogView ? (MessageDialogView) c : null;
    }

    public final LoginView asLoginView() {
        PresenterHost c = host;
        return c instanceof LoginView ? (LoginView) c : null;
    }

    public final PickListView asPickListView() {
        PresenterHost c = host;
        return c instanceof PickListView ? (PickListView) c : null;
    }

    public final ParkingLotListView asParkingLotListView() {
        PresenterHost c = host;
        return c instanceof ParkingLotListView ? (ParkingLotListView) c : null;
    }

    public final EntryCheckView asEntryCheckView() {
        PresenterHost c = host;
        return c instanceof EntryCheckView ? (EntryCheckView) c : null;
    }

    public final ParkingActionView asParkingActionView() {
        PresenterHost c = host;
        return c instanceof ParkingActionView ? (ParkingActionView) c : null;
    }

    public final StaffRegisterView asStaffRegisterView() {
        PresenterHost c = host;
        return c instanceof StaffRegisterView ? (StaffRegisterView) c : null;
    }

    public final PushSettingsView asPushSettingsView() {
        PresenterHost c = host;
        return c instanceof PushSettingsView ? (PushSettingsView) c : null;
    }

    public final OtpView asOtpView() {
        PresenterHost c = host;
        return c instanceof OtpView ? (OtpView) c : null;
    }

    public final ProgressDialogView asProgressDialog() {
        PresenterHost c = host;
        return c instanceof ProgressDialogView ? (ProgressDialogView) c : null;
    }
}
