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
import app.ui.AppComponent;
import presenter.MessageDialogView;
import app.mvp.ProgressDialogView;

/**
 * Exposes one component under several view and listener types. Each accessor returns that same
 * object when it implements the type and null otherwise, so callers must allow for null. Go by
 * each accessor's return type, not its name.
 */
public final class ComponentCastHolder {
    private final AppComponent component;

    /**
     * A null component makes every accessor return null, because instanceof is false for null.
     */
    public ComponentCastHolder(AppComponent component) {
        this.component = component;
    }

    public final BeaconCheckView asCacheStore() {
        AppComponent c = component;
        return c instanceof BeaconCheckView ? (BeaconCheckView) c : null;
    }

    public final PasswordChangeResultView asSessionStore() {
        AppComponent c = component;
        return c instanceof PasswordChangeResultView ? (PasswordChangeResultView) c : null;
    }

    public final MessageDialogView asDataStore() {
        AppComponent c = component;
        return c instanceof MessageDialogView ? (MessageDialogView) c : null;
    }

    public final LoginView asParkingLotStore() {
        AppComponent c = component;
        return c instanceof LoginView ? (LoginView) c : null;
    }

    public final PickListView asPickStore() {
        AppComponent c = component;
        return c instanceof PickListView ? (PickListView) c : null;
    }

    public final ParkingLotListView asAuthStore() {
        AppComponent c = component;
        return c instanceof ParkingLotListView ? (ParkingLotListView) c : null;
    }

    public final EntryCheckView asStaffStore() {
        AppComponent c = component;
        return c instanceof EntryCheckView ? (EntryCheckView) c : null;
    }

    public final ParkingActionView asSupportStore() {
        AppComponent c = component;
        return c instanceof ParkingActionView ? (ParkingActionView) c : null;
    }

    public final StaffRegisterView asPushStore() {
        AppComponent c = component;
        return c instanceof StaffRegisterView ? (StaffRegisterView) c : null;
    }

    public final PushSettingsView asNotificationStore() {
        AppComponent c = component;
        return c instanceof PushSettingsView ? (PushSettingsView) c : null;
    }

    public final OtpView asSettingStore() {
        AppComponent c = component;
        return c instanceof OtpView ? (OtpView) c : null;
    }

    public final ProgressDialogView asAppStore() {
        AppComponent c = component;
        return c instanceof ProgressDialogView ? (ProgressDialogView) c : null;
    }
}
