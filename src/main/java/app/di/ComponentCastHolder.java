package app.di;

import app.pick.ChangePasswordView;
import app.pick.EntryCheckView;
import app.pick.LoginView;
import app.pick.OwnerView;
import app.pick.ParkingActionView;
import app.pick.ParkingLotRecommendView;
import app.pick.ParkingLotView;
import app.pick.PasswordChangeResultView;
import app.pick.PushSettingsView;
import app.pick.StaffRegisterView;
import app.ui.AppComponent;
import presenter.BasePresenter;
import app.mvp.RecommendListener;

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

    public final OwnerView asCacheStore() {
        AppComponent c = component;
        return c instanceof OwnerView ? (OwnerView) c : null;
    }

    public final PasswordChangeResultView asSessionStore() {
        AppComponent c = component;
        return c instanceof PasswordChangeResultView ? (PasswordChangeResultView) c : null;
    }

    public final BasePresenter asDataStore() {
        AppComponent c = component;
        return c instanceof BasePresenter ? (BasePresenter) c : null;
    }

    public final LoginView asParkingLotStore() {
        AppComponent c = component;
        return c instanceof LoginView ? (LoginView) c : null;
    }

    public final ParkingLotView asPickStore() {
        AppComponent c = component;
        return c instanceof ParkingLotView ? (ParkingLotView) c : null;
    }

    public final ParkingLotRecommendView asAuthStore() {
        AppComponent c = component;
        return c instanceof ParkingLotRecommendView ? (ParkingLotRecommendView) c : null;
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

    public final ChangePasswordView asSettingStore() {
        AppComponent c = component;
        return c instanceof ChangePasswordView ? (ChangePasswordView) c : null;
    }

    public final RecommendListener asAppStore() {
        AppComponent c = component;
        return c instanceof RecommendListener ? (RecommendListener) c : null;
    }
}
