/*
 * Runs an SMS one-time-code screen. onCreate reads the request type and phone number from the
 * intent, fills and limits the inputs, starts the SMS Retriever, wires the throttled request and
 * verify buttons, and asks the injected OtpPresenter for a first code. The OtpView methods then
 * enable the code field, show the remaining time, reset on expiry and navigate after success.
 * Every callback reads the binding field set in onCreate, so calling one earlier throws an
 * uninitialized-property exception. Events handled by onReceiveSmsVerification type the received
 * code into the code field.
 */
package com.kakao.parking.staff.ui.activity;

import com.kakao.parking.staff.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

import java.io.Serializable;

import javax.inject.Inject;

import app.common.MainThread;
import app.event.SmsVerificationEvent;
import app.event.Subscribe;
import app.injection.SmsVerificationRefreshListener;
import app.input.ViewExtensionsKt;
import app.pick.OtpView;
import app.pick.OtpPresenter;
import app.pick.PasswordChangeContract;
import app.rx.TextChangeObservables;
import app.ui.BaseActivity;
import app.ui.binding.LabelInputRowBinding;
import app.ui2.StaffDialog;
import transport.CallbackAdapter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Screen where staff enter the SMS code sent to the phone number in the intent. The presenter
 * drives it through the OtpView callbacks below.
 */
public final class SmsVerificationActivity extends BaseActivity implements OtpView {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Stays null until onCreate inflates the layout; every reader turns a null here into an
     * uninitialized-property exception instead of a plain NullPointerException.
     */
    private LabelInputRowBinding binding;

    /**
     * Must be injected before onCreate reaches its closing requestOtp call; the click handlers and
     * VerificationCodeWatcher also throw if it is still null when they run.
     */
    @Inject
    public OtpPresenter presenter;

    // Starts the SMS Retriever so the verification code can be read from the incoming SMS.
    private static void startSmsRetriever(GoogleApi api) {
        // The cast requires the GoogleApi passed in to be an SmsRetrieverClient; onCreate supplies
        // the one returned by SmsRetriever.getClient.
        SmsRetrieverClient client = (SmsRetrieverClient) api;
        // getClass acts only as a null check, failing with NullPointerException before any
        // retriever call is made.
        client.getClass();
        Task task = client.startSmsRetriever();
        Intrinsics.checkNotNullExpressionValue(task, "client.startSmsRetriever()");
        // The screen does not wait on this task: success is passed, wrapped, to SuccessLogger,
        // which only logs, and failure goes to FailureLogger.
        task.addOnSuccessListener(new SmsVerificationRefreshListener(SuccessLogger.INSTANCE));
        task.addOnFailureListener(new FailureLogger());
    }

    @Override
    public final void onOtpSent() {
        LabelInputRowBinding labelInputRowBinding = this.binding;
        if (labelInputRowBinding != null) {
            // The code field starts enabled but resetInput disables it; this line turns it back on
            // each time a code is reported as sent.
            labelInputRowBinding.etCode.setEnabled(true);
            // The confirmation dialog is skipped once the activity is finishing, so nothing is
            // shown over a closing screen.
            if (!isFinishing()) {
                new StaffDialog(this, null, getString(R.string.success_verification_code_sent), null, false, false, null, null, 506).show(null);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    @SuppressLint({"LogNotTimber", "MissingSuperCall"})
    protected final void onCreate(Bundle bundle) {
        // createAndRegister is called in place of super.onCreate, which is why the
        // MissingSuperCall warning is suppressed; it runs before any layout work.
        createAndRegister(bundle);
        LabelInputRowBinding inflate = LabelInputRowBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        LinearLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        setBodyContent(root, true, true);
        setToolbarTint(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        Serializable serializableExtra = getIntent().getSerializableExtra("request_type");
        // A missing request_type extra, or one of another type, becomes null and closes the screen
        // at once, before any SMS or presenter work starts.
        if (!(serializableExtra instanceof OtpPresenter.OtpRequestType)) {
            serializableExtra = null;
        }
        final OtpPresenter.OtpRequestType otpRequestType = (OtpPresenter.OtpRequestType) serializableExtra;
        if (otpRequestType == null) {
            finish();
            return;
        }
        // The enum position picks the title: position 0 shows the staff-registration title and
        // position 1 the password-change title. Any further constant throws
        // NoWhenBranchMatchedException, so a new request type needs a branch here.
        int ordinal = otpRequestType.ordinal();
        int titleRes;
        if (ordinal == 0) {
            titleRes = R.string.sms_title_register_staff;
        } else if (ordinal == 1) {
            titleRes = R.string.change_password_title;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        setTitle(getString(titleRes));
        final LabelInputRowBinding labelInputRowBinding = this.binding;
        if (labelInputRowBinding != null) {
            // Takes the phone_number extra, or empty text if it is absent.
            labelInputRowBinding.etPhone.setText(getPhoneNumberExtra());
            labelInputRowBinding.etPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
            EditText phoneInput = labelInputRowBinding.etPhone;
            Intrinsics.checkNotNullExpressionValue(phoneInput, "etPhone");
            // Thirteen characters fit an eleven-digit number with the two hyphens added by the
            // formatting watcher: 3 + 1 + 4 + 1 + 4 = 13.
            ViewExtensionsKt.setMaxLength(phoneInput, 13);
            EditText codeInput = labelInputRowBinding.etCode;
            Intrinsics.checkNotNullExpressionValue(codeInput, "etVerificationNumber");
            // The four-character cap matches the exact length VerificationCodeWatcher requires
            // before it enables the verify button.
            ViewExtensionsKt.setMaxLength(codeInput, 4);
            // Listening starts before the first code request, so a reply SMS that arrives right
            // after the request can still be caught.
            final SmsRetrieverClient client = SmsRetriever.getClient(this);
            startSmsRetriever(client);
            TextView requestButton = labelInputRowBinding.btResend;
            Intrinsics.checkNotNullExpressionValue(requestButton, "btRequestVerification");
            // Resend handler: restarts the retriever with the same client, clears any typed code,
            // then asks the presenter for a new code for the intent's phone number.
            final class RequestVerificationAction extends Lambda implements Function0 {
                RequestVerificationAction() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    SmsVerificationActivity.restartSmsRetriever(SmsVerificationActivity.this, client);
                    labelInputRowBinding.etCode.setText("");
                    SmsVerificationActivity activity = SmsVerificationActivity.this;
                    OtpPresenter otpPresenter = activity.presenter;
                    if (otpPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("smsVerificationPresenter");
                        throw null;
                    }
                    otpPresenter.requestOtp(activity.getPhoneNumberExtra());
                    return Unit.INSTANCE;
                }
            }
            // Clicks are throttled with an interval argument of 2, so rapid repeated taps do not
            // send repeated requests.
            ViewExtensionsKt.setThrottledClickWithInterval(requestButton, 2L, new RequestVerificationAction());
            TextView verifyButton = labelInputRowBinding.btVerify;
            Intrinsics.checkNotNullExpressionValue(verifyButton, "btVerification");
            // Verify handler, bound to the same throttled click helper as resend.
            final class VerifyCodeAction extends Lambda implements Function0 {
                VerifyCodeAction() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    SmsVerificationActivity activity = SmsVerificationActivity.this;
                    OtpPresenter otpPresenter = activity.presenter;
                    if (otpPresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("smsVerificationPresenter");
                        throw null;
                    }
                    // Sends the intent's phone number, the field text as typed and the request
                    // type read in onCreate. In this screen only VerificationCodeWatcher enables
                    // the button.
                    otpPresenter.verifyOtp(activity.getPhoneNumberExtra(), SmsVerificationActivity.this.getEnteredCode(), otpRequestType);
                    return Unit.INSTANCE;
                }
            }
            ViewExtensionsKt.setThrottledClickWithInterval(verifyButton, 2L, new VerifyCodeAction());
            // Every text change of the code field is fed through CallbackAdapter to
            // VerificationCodeWatcher, which keeps the verify button's state current.
            rx.Observable textChanges = TextChangeObservables.textChanges(labelInputRowBinding.etCode);
            VerificationCodeWatcher verificationCodeWatcher = new VerificationCodeWatcher(labelInputRowBinding, this);
            textChanges.subscribe(new CallbackAdapter(verificationCodeWatcher));
            OtpPresenter otpPresenter = this.presenter;
            if (otpPresenter != null) {
                // The first code is requested without a tap, after every listener above has been
                // attached.
                otpPresenter.requestOtp(getPhoneNumberExtra());
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("smsVerificationPresenter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Static entry used by the resend handler; activity.getClass() only null-checks the activity
     * before the retriever is restarted.
     */
    public static final void restartSmsRetriever(SmsVerificationActivity activity, GoogleApi api) {
        activity.getClass();
        startSmsRetriever(api);
    }

    /**
     * Returns the code field text exactly as typed, without trimming.
     */
    public final String getEnteredCode() {
        LabelInputRowBinding labelInputRowBinding = this.binding;
        if (labelInputRowBinding != null) {
            return labelInputRowBinding.etCode.getText().toString();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void navigateToChangePassword(final String authToken) {
        Intrinsics.checkNotNullParameter(authToken, "authToken");
        final class ChangePasswordNavigation extends Lambda implements Function0 {
            ChangePasswordNavigation() {
                super(0);
            }

            @Override
            public final Object invoke() {
                SmsVerificationActivity activity = SmsVerificationActivity.this;
                int i = ChangePasswordActivity.DEFAULT_VALUE;
                activity.startActivity(ChangePasswordActivity.ChangePasswordIntents.createIntent(activity, authToken, PasswordChangeContract.PasswordChangeType.STAFF_RESET_PASSWORD));
                SmsVerificationActivity.this.setResult(RESULT_OK);
                SmsVerificationActivity.this.finish();
                return Unit.INSTANCE;
            }
        }
        new StaffDialog(this, null, getString(R.string.success_verification), null, false, false, null, null, 250).show(new ChangePasswordNavigation());
    }

    @Override
    public final void navigateToLogin() {
        final class LoginNavigation extends Lambda implements Function0 {
            LoginNavigation() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Context context = SmsVerificationActivity.this;
                int i = LoginActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(context, "context");
                context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                SmsVerificationActivity.this.finish();
                return Unit.INSTANCE;
            }
        }
        new StaffDialog(this, null, getString(R.string.success_verification), null, false, false, null, null, 250).show(new LoginNavigation());
    }

    @Override
    public final void showMessageDialog(String message, String title, boolean cancelable) {
        Intrinsics.checkNotNullParameter(message, "message");
        LabelInputRowBinding labelInputRowBinding = this.binding;
        if (labelInputRowBinding != null) {
            labelInputRowBinding.etCode.setText("");
            super.showMessageDialog(message, title, cancelable);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void resetInput() {
        LabelInputRowBinding labelInputRowBinding = this.binding;
        if (labelInputRowBinding != null) {
            labelInputRowBinding.etCode.setText("");
            LabelInputRowBinding labelInputRowBinding2 = this.binding;
            if (labelInputRowBinding2 != null) {
                labelInputRowBinding2.etCode.setEnabled(false);
                LabelInputRowBinding labelInputRowBinding3 = this.binding;
                if (labelInputRowBinding3 != null) {
                    labelInputRowBinding3.btVerify.setEnabled(false);
                    LabelInputRowBinding labelInputRowBinding4 = this.binding;
                    if (labelInputRowBinding4 != null) {
                        TextView availableTimeView = labelInputRowBinding4.tvTimeLeft;
                        Intrinsics.checkNotNullExpressionValue(availableTimeView, "binding.tvAvailableTime");
                        ViewExtensionsKt.hide(availableTimeView);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void setRequestButtonVisible(boolean visible) {
        if (visible) {
            LabelInputRowBinding labelInputRowBinding = this.binding;
            if (labelInputRowBinding != null) {
                TextView requestButton = labelInputRowBinding.btResend;
                Intrinsics.checkNotNullExpressionValue(requestButton, "binding.btRequestVerification");
                ViewExtensionsKt.show(requestButton);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LabelInputRowBinding labelInputRowBinding2 = this.binding;
        if (labelInputRowBinding2 != null) {
            TextView requestButton = labelInputRowBinding2.btResend;
            Intrinsics.checkNotNullExpressionValue(requestButton, "binding.btRequestVerification");
            ViewExtensionsKt.hide(requestButton);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void showAvailableTime(String time) {
        LabelInputRowBinding labelInputRowBinding = this.binding;
        if (labelInputRowBinding != null) {
            labelInputRowBinding.tvTimeLeft.setText(getResources().getString(R.string.auth_code_remaining_time, new Object[]{time}));
            LabelInputRowBinding labelInputRowBinding2 = this.binding;
            if (labelInputRowBinding2 != null) {
                TextView availableTimeView = labelInputRowBinding2.tvTimeLeft;
                Intrinsics.checkNotNullExpressionValue(availableTimeView, "binding.tvAvailableTime");
                ViewExtensionsKt.show(availableTimeView);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void showExpired() {
        resetInput();
        new StaffDialog(this, null, getString(R.string.auth_code_time_expired), null, false, false, null, null, 506).show(null);
    }

    @Override
    public final void showMessageAndFinish(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        final class FinishAction extends Lambda implements Function0 {
            FinishAction() {
                super(0);
            }

            @Override
            public final Object invoke() {
                SmsVerificationActivity.this.finish();
                return Unit.INSTANCE;
            }
        }
        new StaffDialog(this, null, message, null, false, false, null, null, 250).show(new FinishAction());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Subscribe
    public final void onReceiveSmsVerification(SmsVerificationEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        LabelInputRowBinding labelInputRowBinding = this.binding;
        if (labelInputRowBinding != null) {
            // Filling the field fires the code watcher, so the verify button enables once four
            // characters are present and the presenter allows it.
            MainThread.runOnMainThread(labelInputRowBinding.etCode, new SmsCodeFiller(event));
            Toast.makeText(this, R.string.auth_code_filled, Toast.LENGTH_SHORT).show();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Never returns null: a missing phone_number extra yields an empty string, which is what
     * requestOtp and verifyOtp then receive.
     */
    public final String getPhoneNumberExtra() {
        String phoneNumber = getIntent().getStringExtra("phone_number");
        return phoneNumber != null ? phoneNumber : "";
    }

    public static final class SmsIntentFactory {
        public static Intent createIntent(BaseActivity context, String phoneNumber) {
            // The intent always carries RESET_PASSWORD; onCreate maps that constant's position to
            // a title.
            OtpPresenter.OtpRequestType requestType = OtpPresenter.OtpRequestType.RESET_PASSWORD;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            Intent intent = new Intent(context, SmsVerificationActivity.class).putExtra("phone_number", phoneNumber).putExtra("request_type", requestType);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, SmsVerif…Extra(REQUEST_TYPE, type)");
            return intent;
        }
    }
}
