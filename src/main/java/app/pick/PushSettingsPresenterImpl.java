/*
 * Handles logout and the push-reception setting against the server while mirroring the setting in
 * repository.localUser(). logout and setPushReception each show progress, pass the chosen request
 * through SessionManager.applyErrorHandling without an error callback, and hide progress in the
 * result callback. A successful push change goes through updatePushReception, which stores the
 * server's returned value locally before showing it. refreshPushReception later redisplays that
 * stored value without a request.
 */
package app.pick;

import base.BasePresenter;
import presenter.ProgressView;
import com.kakao.parking.staff.data.model.ParkOwnerAccount;
import com.kakao.parking.staff.data.model.ParkStaff;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import data.ParkingRepository;
import app.util.ResponseFunctionAction;
import app.util.BooleanAction;
import app.util.CommonResponse;
import app.util.FunctionAction;
import app.util.SessionManager;
import rx.Observable;
import rx.functions.Action1;

/**
 * Logs out and changes push reception, choosing the owner or the staff endpoints from the
 * stored account state.
 */
public final class PushSettingsPresenterImpl extends BasePresenter<PushSettingsView> implements PushSettingsPresenter {
    private final ParkingRepository repository;
    /**
     * May be null; every use in this class checks first.
     */
    private final ProgressView progress;

    public PushSettingsPresenterImpl(ParkingRepository repository, PushSettingsView view, ProgressView progress) {
        super(view);
        this.repository = repository;
        this.progress = progress;
    }

    public static final ProgressView getProgress(PushSettingsPresenterImpl presenter) {
        return presenter.progress;
    }

    /**
     * The value is stored locally before it is shown, so setPushReception's early return and
     * refreshPushReception both see the server's value afterwards.
     */
    public static final void updatePushReception(PushSettingsPresenterImpl presenter, boolean enabled) {
        presenter.repository.localUser().setPushReception(enabled);
        PushSettingsView view = presenter.getView();
        if (view != null) {
            view.showPushReception(enabled);
        }
    }

    @Override
    public void logout() {
        ProgressView progress = this.progress;
        if (progress != null) {
            progress.showProgress();
        }

        Observable request;
        Action1 onResult;

        // Owners always log out; staff accounts log out only when hasToken is true, and otherwise
        // the method hides the progress it has shown and returns.
        if(repository.localUser().isOwner()) {
            Observable api = repository.logoutOwner();

            // No error callback is passed (flag 31), so this class shows no failure message; only
            // the result callback below hides progress and logs out.
            request = SessionManager.applyErrorHandling(api, null, null, 31);

            final class OwnerLogout extends Lambda implements Function1 {
                OwnerLogout() {
                    super(1);
                }

                /**
                 * Both logout callbacks ignore the result: they hide progress and then log out.
                 */
                @Override
                public final Object invoke(Object arg) {
                    ProgressView progressView = getProgress(PushSettingsPresenterImpl.this);
                    if (progressView != null) {
                        progressView.hideProgress();
                    }
                    SessionManager.logout();
                    return Unit.INSTANCE;
                }
            }

            // The owner callback is wrapped in ResponseFunctionAction with flag 3; the staff
            // branch uses BooleanAction instead.
            onResult = new ResponseFunctionAction(new OwnerLogout(), 3);
        }else {
            if (!repository.localUser().hasToken()) { if (progress != null) progress.hideProgress(); return; }

            Observable api = repository.logoutStaff();

            request = SessionManager.applyErrorHandling(api, null, null, 31);

            final class StaffLogout extends Lambda implements Function1 {
                StaffLogout() {
                    super(1);
                }

                @Override
                public final Object invoke(Object arg) {
                    ProgressView progressView = getProgress(PushSettingsPresenterImpl.this);
                    if (progressView != null) {
                        progressView.hideProgress();
                    }
                    SessionManager.logout();
                    return Unit.INSTANCE;
                }
            }

            onResult = new BooleanAction(new StaffLogout());
        }
        // Both branches reach this point with request and onResult set; a staff account without a
        // token has already returned.
        request.subscribe(onResult);
    }

    @Override
    public void setPushReception(boolean enabled) {
        // When the stored value already matches, nothing is shown or sent, e.g. stored true with
        // enabled true returns at once.
        if (repository.localUser().getPushReception() == enabled) return;

        ProgressView progress = this.progress;
        if (progress != null) {
            progress.showProgress();
        }

        Observable request;
        Action1 onResult;

        if(repository.localUser().isOwner()) {
            request = repository.setOwnerPushReception(enabled);

            // The raw request is replaced by its error-handled form before subscribing, with no
            // error callback from this class.
            request = SessionManager.applyErrorHandling(request, null, null, 31);

            final class OwnerSuccess extends Lambda implements Function1 {
                OwnerSuccess() {
                    super(1);
                }

                @Override
                public final Object invoke(Object arg) {
                    CommonResponse result = (CommonResponse) arg;
                    ProgressView progressView = getProgress(PushSettingsPresenterImpl.this);
                    if (progressView != null) {
                        progressView.hideProgress();
                    }
                    // Stores and shows getPushReception from the returned ParkOwnerAccount, which
                    // may differ from enabled; a response that is not successful leaves the stored
                    // value unchanged.
                    if (result.isSuccessful()) {
                        updatePushReception(PushSettingsPresenterImpl.this, ((ParkOwnerAccount) result.getData()).getPushReception());
                    }
                    return Unit.INSTANCE;
                }
            }

            final OwnerSuccess onSuccess = new OwnerSuccess();

            // ResultFunctionWrapper's one-argument call casts onSuccess to Function1 and invokes
            // it with the emitted value.
            onResult = new ResultFunctionWrapper(onSuccess);
        }else {
            request = repository.setStaffPushReception(enabled);

            request = SessionManager.applyErrorHandling(request, null, null, 31);

            final class StaffSuccess extends Lambda implements Function1 {
                StaffSuccess() {
                    super(1);
                }

                @Override
                public final Object invoke(Object arg) {
                    CommonResponse result = (CommonResponse) arg;
                    ProgressView progressView = getProgress(PushSettingsPresenterImpl.this);
                    if (progressView != null) {
                        progressView.hideProgress();
                    }
                    if (result.isSuccessful()) {
                        // Same as the owner path, but the response data is read as a ParkStaff.
                        updatePushReception(PushSettingsPresenterImpl.this, ((ParkStaff) result.getData()).getPushReception());
                    }
                    return Unit.INSTANCE;
                }
            }

            final StaffSuccess onSuccess = new StaffSuccess();

            // The staff callback is wrapped in FunctionAction with flag 2.
            onResult = new FunctionAction(2, onSuccess);
        }
        request.subscribe(onResult);
    }

    @Override
    public void refreshPushReception() {
        PushSettingsView view = getView();
        if (view != null) {
            // Shows only the locally stored value, i.e. the last one saved by updatePushReception
            // or whatever was stored before.
            view.showPushReception(repository.localUser().getPushReception());
        }
    }
}
