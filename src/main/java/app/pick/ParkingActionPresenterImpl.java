/*
 * setPickToken and setExitType store state that the four actions read later. Each action copies
 * the token, returns early when it is null, shows progress and subscribes to a repository request
 * wrapped by SessionManager.applyErrorHandling. For enter, exit and pass use, errors show the
 * server message and a successful response reports the PickerMode and closes the view. loadPick
 * passes no error callback; a successful response shows the pick with the current exitType and any
 * other response closes the view.
 */
package app.pick;

import base.BasePresenter;
import base.MessageHandler;
import presenter.ProgressView;
import com.kakao.parking.staff.data.model.ExitType;
import com.kakao.parking.staff.data.model.PickResponse;
import com.kakao.parking.staff.data.remote.ErrorResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import data.ParkingRepository;
import app.ui2.PickerMode;
import app.util.CommonResponse;
import app.util.SessionManager;

import java.util.Date;

import rx.Observable;

/**
 * Runs the enter, exit, pass-use and pick-load requests for the pick token given to setPickToken,
 * showing progress while each request is pending.
 */
public final class ParkingActionPresenterImpl extends BasePresenter<ParkingActionView> implements ParkingActionPresenter {

    private final ParkingRepository repository;
    private final MessageHandler messageHandler;
    /**
     * progress and messageHandler may be null; each use of them checks first.
     */
    private final ProgressView progress;

    /**
     * Copied into a local at the start of each action; setting it back to null stops the actions
     * from sending requests again.
     */
    private String pickToken;
    /**
     * Within this class only loadPick's success callback reads it, passing it to showPick; it
     * stays null if setExitType was never called.
     */
    private ExitType exitType;

    public ParkingActionPresenterImpl(ParkingRepository repository
            , ParkingActionView view
            , ProgressView progressView
            , MessageHandler messageHandler) {
        super(view);

        this.repository = repository;
        this.messageHandler = messageHandler;
        this.progress = progressView;
    }

    /**
     * Static accessors that the local callback classes below use to reach the presenter's
     * collaborators.
     */
    public static final MessageHandler getMessageHandler(ParkingActionPresenterImpl presenter) {
        return presenter.messageHandler;
    }

    public static final ProgressView getProgress(ParkingActionPresenterImpl presenter) {
        return presenter.progress;
    }

    @Override
    public void enterParking(Date date) {
        // A null date throws here, before the token check and before any progress is shown.
        Intrinsics.checkNotNullParameter(date, "date");

        // Copied into a local, so the request uses the value read here even if setPickToken runs
        // again later.
        String pickToken = this.pickToken;
        // The return comes before showProgress, so no progress is left showing when no request is
        // made.
        if (pickToken == null) return;

        ProgressView progress = this.progress;
        if (progress != null) {
            progress.showProgress();
        }

        // Only shows the server message; the screen stays open and no other state changes.
        final class OnError extends Lambda implements Function1 {
            OnError() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                ErrorResponse response = (ErrorResponse) arg;
                Intrinsics.checkNotNullParameter(response, "it");
                MessageHandler handler = getMessageHandler(ParkingActionPresenterImpl.this);
                if (handler != null) {
                    MessageHandler.DefaultImpls.showMessage$default(handler, response.getMessage(), null, 6);
                }
                return Unit.INSTANCE;
            }
        }
        Observable observable = SessionManager.applyErrorHandling(repository.enterParking(pickToken, date), null, new OnError(), 15);

        final class OnEntered extends Lambda implements Function1 {
            OnEntered() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                CommonResponse result = (CommonResponse) arg;
                ProgressView progressView = getProgress(ParkingActionPresenterImpl.this);
                if (progressView != null) {
                    progressView.hideProgress();
                }
                // Success reports ENTER and then closes the view; a response that is not
                // successful only hides progress.
                if (result.isSuccessful()) {
                    ParkingActionView view = getView();
                    if (view != null) {
                        view.showActionResult(PickerMode.ENTER);
                    }
                    ParkingActionView nextView = getView();
                    if (nextView != null) {
                        nextView.close();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        observable.subscribe(new VoidCallbackWrapper(new OnEntered(), 1));
    }

    @Override
    public void exitParking(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        String pickToken = this.pickToken;
        // Same token guard as enterParking; the token and date go to repository.exitParking.
        if (pickToken == null) return;

        ProgressView progress = this.progress;
        if (progress != null) {
            progress.showProgress();
        }

        final class OnError extends Lambda implements Function1 {
            OnError() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                ErrorResponse response = (ErrorResponse) arg;
                Intrinsics.checkNotNullParameter(response, "it");
                MessageHandler handler = getMessageHandler(ParkingActionPresenterImpl.this);
                if (handler != null) {
                    MessageHandler.DefaultImpls.showMessage$default(handler, response.getMessage(), null, 6);
                }
                return Unit.INSTANCE;
            }
        }
        Observable observable = SessionManager.applyErrorHandling(repository.exitParking(pickToken, date), null, new OnError(), 15);

        final class OnExited extends Lambda implements Function1 {
            OnExited() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                CommonResponse result = (CommonResponse) arg;
                ProgressView progressView = getProgress(ParkingActionPresenterImpl.this);
                if (progressView != null) {
                    progressView.hideProgress();
                }
                // Reports EXIT and then closes, in the same order as enterParking.
                if (result.isSuccessful()) {
                    ParkingActionView view = getView();
                    if (view != null) {
                        view.showActionResult(PickerMode.EXIT);
                    }
                    ParkingActionView nextView = getView();
                    if (nextView != null) {
                        nextView.close();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // The wrapper flag here is 2, where the other actions in this class pass 1.
        observable.subscribe(new VoidCallbackWrapper(new OnExited(), 2));
    }

    @Override
    public void usePass() {
        // usePass takes no date; only the token is sent to repository.usePass.
        String pickToken = this.pickToken;
        if (pickToken == null) return;

        ProgressView progress = this.progress;
        if (progress != null) {
            progress.showProgress();
        }

        final class OnError extends Lambda implements Function1 {
            OnError() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                ErrorResponse response = (ErrorResponse) arg;
                Intrinsics.checkNotNullParameter(response, "it");
                MessageHandler handler = getMessageHandler(ParkingActionPresenterImpl.this);
                if (handler != null) {
                    MessageHandler.DefaultImpls.showMessage$default(handler, response.getMessage(), null, 6);
                }
                return Unit.INSTANCE;
            }
        }
        Observable observable = SessionManager.applyErrorHandling(repository.usePass(pickToken), null, new OnError(), 15);

        final class OnUsed extends Lambda implements Function1 {
            OnUsed() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                CommonResponse result = (CommonResponse) arg;
                ProgressView progressView = getProgress(ParkingActionPresenterImpl.this);
                if (progressView != null) {
                    progressView.hideProgress();
                }
                if (result.isSuccessful()) {
                    ParkingActionView view = getView();
                    if (view != null) {
                        // Reports USE and then closes the view.
                        view.showActionResult(PickerMode.USE);
                    }
                    ParkingActionView nextView = getView();
                    if (nextView != null) {
                        nextView.close();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        observable.subscribe(new VoidCallbackWrapper(new OnUsed(), 1));
    }

    @Override
    public void loadPick() {
        // The pick views are cleared before the pick token check, even when the
        // method then returns without a request.
        ParkingActionView view = getView();
        if (view != null) view.clearPickViews();

        String pickToken = this.pickToken;
        if (pickToken == null) return;

        ProgressView progress = this.progress;
        if (progress != null) {
            progress.showProgress();
        }

        // No error callback is passed and the flag is 31, so this class shows no message of its
        // own when the load fails.
        Observable observable = SessionManager.applyErrorHandling(repository.loadPick(pickToken), null, null, 31);

        final class OnPickLoaded extends Lambda implements Function1 {
            OnPickLoaded() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                CommonResponse result = (CommonResponse) arg;
                ProgressView progressView = getProgress(ParkingActionPresenterImpl.this);
                if (progressView != null) {
                    progressView.hideProgress();
                }
                // Unlike the other actions, a response that is not successful closes the view
                // instead of leaving it open.
                if (result.isSuccessful()) {
                    ParkingActionView view = getView();
                    if (view != null) {
                        // The data must be a PickResponse; exitType is read when the response
                        // arrives, not when loadPick was called.
                        view.showPick(((PickResponse) result.getData()).getPick(), getExitType());
                    }
                } else {
                    ParkingActionView view = getView();
                    if (view != null) {
                        view.close();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // FunctionWrapper with type 0 casts OnPickLoaded to Function1 and invokes it with each
        // emitted value.
        observable.subscribe(new FunctionWrapper(0, new OnPickLoaded()));
    }

    public final ExitType getExitType() {
        return this.exitType;
    }

    @Override
    public final void setExitType(ExitType exitType) {
        // Because exitType is read on arrival, a change here also applies to a pick response still
        // in flight.
        this.exitType = exitType;
    }

    @Override
    public final void setPickToken(String pickToken) {
        // Any non-null value, without validation, lets the actions send requests; null stops them
        // again.
        this.pickToken = pickToken;
    }
}
