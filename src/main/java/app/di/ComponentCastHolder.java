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
import app.ui.PresenterHost;
import presenter.BasePresenter;
import app.mvp.RecommendListener;

/**
 * Exposes one host under several view and listener types. Each accessor returns that same
 * object when it implements the type and null otherwise, so callers must allow for null.
 */
public final class ComponentCastHolder {
    private final PresenterHost host;

    /**
     * A null host makes every accessor return null, because instanceof is false for null.
     */
    public ComponentCastHolder(PresenterHost host) {
        this.host = host;
    }

    public final OwnerView asOwnerView() {
        PresenterHost c = host;
        return c instanceof OwnerView ? (OwnerView) c : null;
    }

    public final PasswordChangeResultView asPasswordChangeResultView() {
        PresenterHost c = host;
        return c instanceof PasswordChangeResultView ? (PasswordChangeResultView) c : null;
    }

    public final BasePresenter asMessageDialog() {
        PresenterHost c = host;
        return c instanceof BasePresenter ? (BasePresenter) c : null;
    }

    public final LoginView asLoginView() {
        PresenterHost c = host;
        return c instanceof LoginView ? (LoginView) c : null;
    }

    public final ParkingLotView asParkingLotView() {
        PresenterHost c = host;
        return c instanceof ParkingLotView ? (ParkingLotView) c : null;
    }

    public final ParkingLotRecommendView asParkingLotRecommendView() {
        PresenterHost c = host;
        return c instanceof ParkingLotRecommendView ? (ParkingLotRecommendView) c : null;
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

    public final ChangePasswordView asChangePasswordView() {
        PresenterHost c = host;
        return c instanceof ChangePasswordView ? (ChangePasswordView) c : null;
    }

    public final RecommendListener asProgressDialog() {
        PresenterHost c = host;
        return c instanceof RecommendListener ? (RecommendListener) c : null;
    }
}
