/*
 * Submits a staff registration and, when the server accepts it, moves the view on to verification
 * with the same phone number and lot code. registerStaff rejects null arguments, shows progress,
 * and passes repository.registerStaff through SessionManager.applyErrorHandling with an error
 * callback that shows the server message. The success callback hides progress and calls
 * showVerification only for a successful response.
 */
package app.pick;

import base.BasePresenter;
import base.MessageHandler;
import presenter.ProgressView;
import com.kakao.parking.staff.data.remote.ErrorResponse;
import app.input.RxFunctionAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import data.ParkingRepository;
import app.util.CommonResponse;
import app.util.SessionManager;
import rx.Observable;

public final class StaffRegisterPresenterImpl
        extends BasePresenter<StaffRegisterView>
        implements StaffRegisterPresenter {

    private final ParkingRepository repository;
    private final MessageHandler messageHandler;
    /**
     * May be null, as may messageHandler; every use checks first.
     */
    private final ProgressView progress;

    public StaffRegisterPresenterImpl(ParkingRepository repository
            , StaffRegisterView view
            , ProgressView progressView
            , MessageHandler messageHandler) {
        super(view);

        this.repository = repository;
        this.progress = progressView;
        this.messageHandler = messageHandler;
    }

    public static final MessageHandler getMessageHandler(StaffRegisterPresenterImpl presenter) {
        return presenter.messageHandler;
    }

    public static final ProgressView getProgress(StaffRegisterPresenterImpl presenter) {
        return presenter.progress;
    }

    @Override
    public void registerStaff(final String phoneNumber
            , final String parkingLotUniqCode
            , String username
            , String password) {

        // All four arguments are checked before progress is shown, so a null argument throws
        // without touching the view.
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(parkingLotUniqCode, "parkingLotUniqCode");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");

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
                MessageHandler handler = getMessageHandler(StaffRegisterPresenterImpl.this);
                if (handler != null) {
                    MessageHandler.DefaultImpls.showMessage$default(handler, response.getMessage(), null, 6);
                }
                return Unit.INSTANCE;
            }
        }
        // Arguments reach the repository unchanged; unlike OtpPresenterImpl, hyphens are not
        // stripped from phoneNumber. The flag here is 7, where the other presenters pass 15 or 31.
        Observable observable = SessionManager.applyErrorHandling(
                repository.registerStaff(phoneNumber, parkingLotUniqCode, username, password), null, new OnError(), 7);

        final class OnRegistered extends Lambda implements Function1 {
            OnRegistered() {
                super(1);
            }

            @Override
            public final Object invoke(Object arg) {
                CommonResponse result = (CommonResponse) arg;

                ProgressView progressView = getProgress(StaffRegisterPresenterImpl.this);
                if (progressView != null) {
                    progressView.hideProgress();
                }

                // A response that is not successful only hides progress; the view gets no other
                // call.
                if (result.isSuccessful()) {
                    StaffRegisterView view = getView();
                    // phoneNumber and parkingLotUniqCode are method parameters captured by this
                    // local class, which is why they are declared final.
                    if (view != null) view.showVerification(phoneNumber, parkingLotUniqCode);
                }

                return Unit.INSTANCE;
            }
        }

        //연결
        observable.subscribe(new RxFunctionAction(new OnRegistered(), 2));
    }
}
