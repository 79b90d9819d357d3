/*
 * Requests and verifies a one-time code for a phone number and owns the countdown that limits how
 * long a sent code can be verified. A successful requestOtp sets remainingSeconds to
 * countdownSeconds and starts a Timer whose CountdownTask decrements it every second and redraws
 * through updateCountdown. verifyOtp sends a request only while remainingSeconds is above zero; on
 * success it cancels the timer and navigates by request type. The countdown ends when
 * updateCountdown sees zero or less, or when resetOtp runs after a verify error with code 1010;
 * both make the request button visible again.
 */
package app.pick;

import base.BasePresenter;
import base.MessageHandler;
import presenter.ProgressView;
import com.kakao.parking.staff.data.model.ParkStaff;
import com.kakao.parking.staff.data.remote.ErrorResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import data.ParkingRepository;
import ui.FeatureFlags;
import app.util.CommonResponse;
import app.util.SessionManager;

import java.util.Arrays;
import java.util.Timer;

import rx.Observable;

public final class OtpPresenterImpl
        extends BasePresenter<OtpView>
        implements OtpPresenter {

    private final ParkingRepository repository;
    private final MessageHandler messageHandler;
    private final ProgressView progress;

    /**
     * 카운트다운 타이머
     */
    private int remainingSeconds;
    /**
     * Null until the first successful requestOtp, then replaced on each one; cancelled by
     * updateCountdown at zero, by resetOtp and by a successful verifyOtp.
     */
    private Timer countdownTimer;

    private static final int countdownSeconds;
    /**
     * The value resetOtp writes to remainingSeconds, which makes isCountingDown false.
     */
    public static final int ZERO_SECONDS = 0;

    static {
        // Evaluated once at class load, so the countdown lasts 20 seconds when
        // FeatureFlags.isDebug() is true and 180 otherwise, whatever the flag returns later.
        countdownSeconds = FeatureFlags.isDebug() ? 20 : 180;
    }

    /**
     * progress and messageHandler may be null; every use of them in this class checks first.
     */
    public OtpPresenterImpl(ParkingRepository repository
            , OtpView view
            , ProgressView progress
            , MessageHandler messageHandler) {
        super(view);

        this.repository = repository;
        this.progress = progress;
        this.messageHandler = messageHandler;
    }

    /**
     * 남은 시간을 mm:ss로 표시하고, 0 이하가 되면 타이머를 멈추고 재요청을 허용한다.
     */
    public static final void updateCountdown(OtpPresenterImpl presenter, int seconds) {
        // getView may return null, so each view call below fetches and checks the view again.
        OtpView view = presenter.getView();
        if (view != null) {
            Object[] args = new Object[2];
            // Worked example: seconds 125 gives 125 / 60 = 2 and 125 % 60 = 5, formatted "02:05";
            // 180 gives "03:00".
            long value = seconds;
            args[0] = value / 60L;
            args[1] = value % 60L;
            String time = String.format("%02d:%02d", Arrays.copyOf(args, 2));
            Intrinsics.checkNotNullExpressionValue(time, "format(format, *args)");
            view.showAvailableTime(time);
        }
        // The time is drawn before this check, so at zero the view shows "00:00" and then the
        // expired state with the request button.
        if (seconds <= 0) {
            Timer timer = presenter.countdownTimer;
            if (timer != null) {
                timer.cancel();
            }
            OtpView nextView = presenter.getView();
            if (nextView != null) {
                nextView.showExpired();
            }
            OtpView lastView = presenter.getView();
            if (lastView != null) {
                lastView.setRequestButtonVisible(true);
            }
        }
    }

    /**
     * Stops the countdown, so isCountingDown turns false, and re-enables requesting.
     */
    public static final void resetOtp(OtpPresenterImpl presenter) {
        // Writing zero first makes isCountingDown false, so verifyOtp ignores calls until a new
        // requestOtp succeeds.
        presenter.setRemainingSeconds(ZERO_SECONDS);
        Timer timer = presenter.countdownTimer;
        if (timer != null) {
            timer.cancel();
        }
        OtpView view = presenter.getView();
        if (view != null) {
            view.resetInput();
        }
        OtpView nextView = presenter.getView();
        if (nextView != null) {
            nextView.setRequestButtonVisible(true);
        }
    }

    /**
     * Static accessors that the local callback classes in requestOtp and verifyOtp use to reach
     * the presenter's collaborators.
     */
    public static final MessageHandler getMessageHandler(OtpPresenterImpl presenter) {
        return presenter.messageHandler;
    }

    public static final int getCountdownSeconds() {
        return countdownSeconds;
    }

    public static final ProgressView getProgress(OtpPresenterImpl presenter) {
        return presenter.progress;
    }

    @Override
    public void requestOtp(String phoneNumber) {
        // OnSuccess hides this progress for any response, successful or not.
        ProgressView progress = this.progress;
        if (progress != null) {
            progress.showProgress();
        }

        //phoneNumber 형식 변환
        String digits = phoneNumber.replace("-", "");

        // Chooses the reaction by error code: 4006 logs the session out, 10101 or 10105 show the
        // message and finish the screen, and any other code shows the message through
        // messageHandler.
        final class OnError extends Lambda implements Function1 {
            OnError() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                ErrorResponse response = (ErrorResponse) arg;
                Intrinsics.checkNotNullParameter(response, "it");
                int code = response.getCode();
                if (code != 4006) {
                    if (code != 10101 && code != 10105) {
                        MessageHandler handler = getMessageHandler(OtpPresenterImpl.this);
                        if (handler != null) {
                            MessageHandler.DefaultImpls.showMessage$default(handler, response.getMessage(), null, 6);
                        }
                    } else {
                        OtpView view = getView();
                        if (view != null) {
                            view.showMessageAndFinish(response.getMessage());
                        }
                    }
                } else {
                    SessionManager.logout();
                }
                return Unit.INSTANCE;
            }
        }
        // The repository receives only the hyphen-free digits, e.g. "12-34" becomes "1234".
        Observable observable = SessionManager.applyErrorHandling(repository.requestOtp(digits), null, new OnError(), 15);

        final class OnSuccess extends Lambda implements Function1 {
            OnSuccess() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                CommonResponse result = (CommonResponse) arg;
                ProgressView progressView = getProgress(OtpPresenterImpl.this);
                if (progressView != null) {
                    progressView.hideProgress();
                }
                // A response that is not successful only hides progress; the countdown and request
                // button keep their state.
                if (result.isSuccessful()) {
                    // Set before the timer starts because the first CountdownTask run happens at
                    // once (delay 0) and decrements it: 180 becomes 179, shown as "02:59".
                    setRemainingSeconds(getCountdownSeconds());
                    OtpPresenterImpl presenter = OtpPresenterImpl.this;
                    // false makes the Timer thread non-daemon; the task repeats every 1000 ms
                    // until the timer is cancelled.
                    Timer timer = new Timer("SecondsTimer", false);
                    timer.schedule(new CountdownTask(presenter), 0L, 1000L);
                    // Stored so updateCountdown, resetOtp and verifyOtp's success path can cancel
                    // it.
                    presenter.setCountdownTimer(timer);
                    OtpView view = getView();
                    if (view != null) {
                        // Hidden while the countdown runs; updateCountdown at zero and resetOtp
                        // show it again.
                        view.setRequestButtonVisible(false);
                    }
                    OtpView nextView = getView();
                    if (nextView != null) {
                        nextView.onOtpSent();
                    }
                }
                return Unit.INSTANCE;
            }
        }

        //연결
        observable.subscribe(new VoidCallbackWrapper(new OnSuccess(), 1));
    }

    @Override
    public void verifyOtp(String phoneNumber, String otpSecret, final OtpPresenter.OtpRequestType requestType) {
        // phoneNumber is not checked here, but the replace call below needs it non-null.
        Intrinsics.checkNotNullParameter(otpSecret, "otpSecret");
        Intrinsics.checkNotNullParameter(requestType, "requestType");

        // With no countdown running, e.g. after expiry or resetOtp, the call does nothing: no
        // progress, no request and no message.
        if (isCountingDown()) {
            ProgressView progress = this.progress;
            if (progress != null) {
                progress.showProgress();
            }
            //phoneNumber 형식 변환
            String digits = phoneNumber.replace("-", "");

            // Every error shows its message; code 1010 also resets the countdown and input, so a
            // new code must be requested before verifying again.
            final class OnError extends Lambda implements Function1 {
                OnError() {
                    super(1);
                }

                @Override
                public final Object invoke(Object arg) {
                    ErrorResponse response = (ErrorResponse) arg;
                    Intrinsics.checkNotNullParameter(response, "it");
                    MessageHandler handler = getMessageHandler(OtpPresenterImpl.this);
                    if (handler != null) {
                        MessageHandler.DefaultImpls.showMessage$default(handler, response.getMessage(), null, 6);
                    }
                    if (response.getCode() == 1010) {
                        resetOtp(OtpPresenterImpl.this);
                    }
                    return Unit.INSTANCE;
                }
            }
            Observable observable = SessionManager.applyErrorHandling(repository.verifyOtp(digits, otpSecret), null, new OnError(), 15);

            final class OnSuccess extends Lambda implements Function1 {
                OnSuccess() {
                    super(1);
                }

                @Override
                public final Object invoke(Object arg) {
                    CommonResponse result = (CommonResponse) arg;
                    ProgressView progressView = getProgress(OtpPresenterImpl.this);
                    if (progressView != null) {
                        progressView.hideProgress();
                    }
                    if (result.isSuccessful()) {
                        // Only the timer is cancelled here; remainingSeconds keeps its last value.
                        Timer timer = getCountdownTimer();
                        if (timer != null) {
                            timer.cancel();
                        }
                        // Branches on the enum ordinal: 0 is REGISTER_STAFF, which leads to login,
                        // and 1 is RESET_PASSWORD, which leads to password change, so reordering
                        // the enum constants changes the routing.
                        int ordinal = requestType.ordinal();
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                OtpView view = getView();
                                if (view != null) {
                                    // The response data for a reset is cast to ParkStaff to read
                                    // the auth token; data of another type makes the cast throw.
                                    view.navigateToChangePassword(((ParkStaff) result.getData()).getAuthToken());
                                }
                            }
                        } else {
                            OtpView view = getView();
                            if (view != null) {
                                view.navigateToLogin();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            }

            //연결
            observable.subscribe(new VoidCallbackWrapper(new OnSuccess(), 1));
        }
    }

    @Override
    public final boolean isCountingDown() {
        // Turns false once a tick brings the count to zero or below, or once resetOtp writes zero.
        return remainingSeconds > 0;
    }

    public final int getRemainingSeconds() {
        return this.remainingSeconds;
    }
    public final Timer getCountdownTimer() {
        return this.countdownTimer;
    }
    /**
     * Written by CountdownTask on the Timer thread each tick, as well as by requestOtp's success
     * callback and resetOtp.
     */
    public final void setRemainingSeconds(int value) {
        this.remainingSeconds = value;
    }
    public final void setCountdownTimer(Timer value) {
        this.countdownTimer = value;
    }
}
