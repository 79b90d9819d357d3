package com.kakao.parking.staff.ui.activity;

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

import java.io.Serializable;

import javax.inject.Inject;

import app.event.SmsVerificationEvent;
import app.injection.SmsVerificationRefreshListener;
import app.input.ViewExtensionsKt;
import app.pick.ChangePasswordView;
import app.pick.OtpPresenter;
import app.pick.PasswordChangeContract;
import app.ui.BaseActivity;
import app.ui.binding.LabelInputRowBinding;
import app.ui2.StaffDialog;
import transport.CallbackAdapter;

/**
 * Screen where staff enter the SMS code sent to the phone number in the intent. The presenter
 * drives it through the ChangePasswordView callbacks below.
 */
public final class SmsVerificationActivity extends BaseActivity implements ChangePasswordView {
    public static final int DEFAULT_VALUE = 0;

    private LabelInputRowBinding binding;

    @Inject
    public OtpPresenter presenter;

    // Starts the SMS Retriever so the verification code can be read from the incoming SMS.
    private static void startSmsRetriever(p0.a_2 api) {
        K0.a_2 client = (K0.a_2) api;
        client.getClass();
        com.google.android.gms.common.api.internal.d.a_2 builder = com.google.android.gms.common.api.internal.d.a();
        builder.b(new K0.i_2(client));
        builder.d(K0.b_2.a);
        builder.e();
        V0.i_2 task = client.d(builder.a());
        L2.h_2.e(task, "client.startSmsRetriever()");
        task.g(new SmsVerificationRefreshListener(SuccessLogger.INSTANCE));
        task.d(new R0.a_2());
    }

    /**
     * Re-enables the code field that resetInput disables. The dialog is skipped while the activity
     * is finishing, so it never attaches to a window that is going away.
     */
    @Override
    public final void onError() {
        LabelInputRowBinding labelInputRowBinding = this.binding;
        if (labelInputRowBinding != null) {
            labelInputRowBinding.inputTwo.setEnabled(true);
            if (!isFinishing()) {
                new StaffDialog(this, null, getString(2131820855), null, false, false, null, null, 506).show(null);
                return;
            }
            return;
        }
        L2.h_2.k("binding");
        throw null;
    }

    @Override
    @SuppressLint({"LogNotTimber", "MissingSuperCall"})
    protected final void onCreate(Bundle bundle) {
        // createAndRegister is called here instead of super.onCreate, which is why
        // MissingSuperCall is suppressed.
        createAndRegister(bundle);
        LabelInputRowBinding inflate = LabelInputRowBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        LinearLayout root = inflate.getRootView();
        L2.h_2.e(root, "binding.root");
        setBodyContent(root, true, true);
        setToolbarTint(androidx.core.content.a_2.c(this, 2131034764));
        // A request_type extra that is missing or of the wrong type becomes null, and the screen
        // closes at once.
        Serializable serializableExtra = getIntent().getSerializableExtra("request_type");
        if (!(serializableExtra instanceof OtpPresenter.OtpRequestType)) {
            serializableExtra = null;
        }
        final OtpPresenter.OtpRequestType otpRequestType = (OtpPresenter.OtpRequestType) serializableExtra;
        if (otpRequestType == null) {
            finish();
            return;
        }
        // The title is chosen by enum ordinal, so reordering OtpRequestType constants swaps the
        // titles. Any ordinal above 1 throws.
        int ordinal = otpRequestType.ordinal();
        int i;
        if (ordinal == 0) {
            i = 2131820851;
        } else if (ordinal == 1) {
            i = 2131820595;
        } else {
            throw new D2.h_2();
        }
        setTitle(getString(i));
        final LabelInputRowBinding labelInputRowBinding = this.binding;
        if (labelInputRowBinding != null) {
            // The phone number comes only from the intent. If the extra is absent, the field
            // starts empty.
            labelInputRowBinding.inputOne.setText(getPhoneNumberExtra());
            labelInputRowBinding.inputOne.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
            EditText editText = labelInputRowBinding.inputOne;
            L2.h_2.e(editText, "etPhone");
            androidx.core.app.j_2.c(editText, 13);
            EditText editText2 = labelInputRowBinding.inputTwo;
            L2.h_2.e(editText2, "etVerificationNumber");
            androidx.core.app.j_2.c(editText2, 4);
            final K0.a_2 client = new K0.a_2(this);
            // The retriever is started before the automatic OTP request at the end of onCreate, so
            // the reply SMS can be picked up.
            startSmsRetriever(client);
            TextView textView = labelInputRowBinding.labelOne;
            L2.h_2.e(textView, "btRequestVerification");
            final class RequestVerificationAction extends L2.i_2 implements K2.a_2 {
                RequestVerificationAction() {
                    super(0);
                }

                @Override
                public final Object a() {
                    // Each re-request starts a new retriever session and clears the old code
                    // before asking for a new OTP.
                    SmsVerificationActivity.restartSmsRetriever(SmsVerificationActivity.this, client);
                    labelInputRowBinding.inputTwo.setText("");
                    SmsVerificationActivity activity = SmsVerificationActivity.this;
                    OtpPresenter otpPresenter = activity.presenter;
                    if (otpPresenter == null) {
                        L2.h_2.k("smsVerificationPresenter");
                        throw null;
                    }
                    otpPresenter.requestOtp(activity.getPhoneNumberExtra());
                    return D2.o_2.a;
                }
            }
            // Taps are throttled with an interval of 2, so rapid repeated taps do not send several
            // OTP requests.
            ViewExtensionsKt.setThrottledClickWithInterval(textView, 2L, new RequestVerificationAction());
            TextView textView2 = labelInputRowBinding.labelTwo;
            L2.h_2.e(textView2, "btVerification");
            final class VerifyCodeAction extends L2.i_2 implements K2.a_2 {
                VerifyCodeAction() {
                    super(0);
                }

                @Override
                public final Object a() {
                    SmsVerificationActivity activity = SmsVerificationActivity.this;
                    OtpPresenter otpPresenter = activity.presenter;
                    if (otpPresenter == null) {
                        L2.h_2.k("smsVerificationPresenter");
                        throw null;
                    }
                    // The code is read when the button is tapped. otpRequestType is the value
                    // captured in onCreate.
                    otpPresenter.verifyOtp(activity.getPhoneNumberExtra(), SmsVerificationActivity.this.getEnteredCode(), otpRequestType);
                    return D2.o_2.a;
                }
            }
            ViewExtensionsKt.setThrottledClickWithInterval(textView2, 2L, new VerifyCodeAction());
            // Every change to the code field re-evaluates the verify button; see
            // VerificationCodeWatcher.
            rx.e_2 textChanges = c2.a_2.a(labelInputRowBinding.inputTwo);
            VerificationCodeWatcher verificationCodeWatcher = new VerificationCodeWatcher(labelInputRowBinding, this);
            textChanges.g(new CallbackAdapter(verificationCodeWatcher));
            OtpPresenter otpPresenter = this.presenter;
            if (otpPresenter != null) {
                // The first OTP is requested as soon as the screen opens, without a tap.
                otpPresenter.requestOtp(getPhoneNumberExtra());
                return;
            }
            L2.h_2.k("smsVerificationPresenter");
            throw null;
        }
        L2.h_2.k("binding");
        throw null;
    }

    /**
     * getClass() throws NullPointerException for a null activity. Otherwise the activity is
     * unused.
     */
    public static final void restartSmsRetriever(SmsVerificationActivity activity, p0.a_2 api) {
        activity.getClass();
        startSmsRetriever(api);
    }

    /**
     * Returns the field text as typed. VerifyCodeAction sends it as is; the four-character rule
     * applies only through the verify button's enabled state.
     */
    public final String getEnteredCode() {
        LabelInputRowBinding labelInputRowBinding = this.binding;
        if (labelInputRowBinding != null) {
            return labelInputRowBinding.inputTwo.getText().toString();
        }
        L2.h_2.k("binding");
        throw null;
    }

    @Override
    public final void navigateToChangePassword(final String str) {
        L2.h_2.f(str, "authToken");
        final class ChangePasswordNavigation extends L2.i_2 implements K2.a_2 {
            ChangePasswordNavigation() {
                super(0);
            }

            @Override
            public final Object a() {
                SmsVerificationActivity activity = SmsVerificationActivity.this;
                int i = ChangePasswordActivity.DEFAULT_VALUE;
                activity.startActivity(ChangePasswordActivity.ChangePasswordIntentFactory.createIntent(activity, str, PasswordChangeContract.PasswordChangeType.STAFF_RESET_PASSWORD));
                SmsVerificationActivity.this.setResult(-1);
                SmsVerificationActivity.this.finish();
                return D2.o_2.a;
            }
        }
        new StaffDialog(this, null, getString(2131820854), null, false, false, null, null, 250).show(new ChangePasswordNavigation());
    }

    @Override
    public final void navigateToLogin() {
        final class LoginNavigation extends L2.i_2 implements K2.a_2 {
            LoginNavigation() {
                super(0);
            }

            @Override
            public final Object a() {
                Context context = SmsVerificationActivity.this;
                int i = LoginActivity.DEFAULT_VALUE;
                L2.h_2.f(context, "context");
                context.startActivity(new Intent(context, LoginActivity.class).addFlags(67108864));
                SmsVerificationActivity.this.finish();
                return D2.o_2.a;
            }
        }
        new StaffDialog(this, null, getString(2131820854), null, false, false, null, null, 250).show(new LoginNavigation());
    }

    @Override
    public final void onError(String str, String str2, boolean z) {
        L2.h_2.f(str, "message");
        LabelInputRowBinding labelInputRowBinding = this.binding;
        if (labelInputRowBinding != null) {
            labelInputRowBinding.inputTwo.setText("");
            super.onError(str, str2, z);
            return;
        }
        L2.h_2.k("binding");
        throw null;
    }

    @Override
    public final void resetInput() {
        LabelInputRowBinding labelInputRowBinding = this.binding;
        if (labelInputRowBinding != null) {
            labelInputRowBinding.inputTwo.setText("");
            LabelInputRowBinding labelInputRowBinding2 = this.binding;
            if (labelInputRowBinding2 != null) {
                labelInputRowBinding2.inputTwo.setEnabled(false);
                LabelInputRowBinding labelInputRowBinding3 = this.binding;
                if (labelInputRowBinding3 != null) {
                    labelInputRowBinding3.labelTwo.setEnabled(false);
                    LabelInputRowBinding labelInputRowBinding4 = this.binding;
                    if (labelInputRowBinding4 != null) {
                        TextView textView = labelInputRowBinding4.footerView;
                        L2.h_2.e(textView, "binding.tvAvailableTime");
                        ViewExtensionsKt.hide(textView);
                        return;
                    }
                    L2.h_2.k("binding");
                    throw null;
                }
                L2.h_2.k("binding");
                throw null;
            }
            L2.h_2.k("binding");
            throw null;
        }
        L2.h_2.k("binding");
        throw null;
    }

    @Override
    public final void setRequestButtonVisible(boolean z) {
        if (z) {
            LabelInputRowBinding labelInputRowBinding = this.binding;
            if (labelInputRowBinding != null) {
                TextView textView = labelInputRowBinding.labelOne;
                L2.h_2.e(textView, "binding.btRequestVerification");
                ViewExtensionsKt.show(textView);
                return;
            }
            L2.h_2.k("binding");
            throw null;
        }
        LabelInputRowBinding labelInputRowBinding2 = this.binding;
        if (labelInputRowBinding2 != null) {
            TextView textView2 = labelInputRowBinding2.labelOne;
            L2.h_2.e(textView2, "binding.btRequestVerification");
            ViewExtensionsKt.hide(textView2);
            return;
        }
        L2.h_2.k("binding");
        throw null;
    }

    @Override
    public final void showAvailableTime(String str) {
        LabelInputRowBinding labelInputRowBinding = this.binding;
        if (labelInputRowBinding != null) {
            // The time label text is set first and then shown, so it never appears with stale
            // text.
            labelInputRowBinding.footerView.setText(getResources().getString(2131820577, new Object[]{str}));
            LabelInputRowBinding labelInputRowBinding2 = this.binding;
            if (labelInputRowBinding2 != null) {
                TextView textView = labelInputRowBinding2.footerView;
                L2.h_2.e(textView, "binding.tvAvailableTime");
                ViewExtensionsKt.show(textView);
                return;
            }
            L2.h_2.k("binding");
            throw null;
        }
        L2.h_2.k("binding");
        throw null;
    }

    @Override
    public final void showExpired() {
        // Input is reset first, so the expired code cannot be submitted while the dialog is open.
        resetInput();
        new StaffDialog(this, null, getString(2131820578), null, false, false, null, null, 506).show(null);
    }

    @Override
    public final void showMessageAndFinish(String str) {
        L2.h_2.f(str, "message");
        final class FinishAction extends L2.i_2 implements K2.a_2 {
            FinishAction() {
                super(0);
            }

            @Override
            public final Object a() {
                SmsVerificationActivity.this.finish();
                return D2.o_2.a;
            }
        }
        // The screen finishes only from the dialog callback, not when the dialog is shown.
        new StaffDialog(this, null, str, null, false, false, null, null, 250).show(new FinishAction());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        L2.h_2.f(menuItem, "item");
        // The toolbar up arrow behaves like the back key.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @w2.h_2
    public final void onReceiveSmsVerification(SmsVerificationEvent event) {
        L2.h_2.f(event, "event");
        LabelInputRowBinding labelInputRowBinding = this.binding;
        if (labelInputRowBinding != null) {
            // Filling the field fires the code watcher, so the verify button enables once four
            // characters are present and the presenter allows it. A toast duration of 0 is
            // Toast.LENGTH_SHORT.
            W0.a_2.d(labelInputRowBinding.inputTwo, new SmsCodeFiller(event));
            Toast.makeText(this, 2131820576, 0).show();
            return;
        }
        L2.h_2.k("binding");
        throw null;
    }

    public final String getPhoneNumberExtra() {
        // Never returns null; an absent extra becomes "".
        String stringExtra = getIntent().getStringExtra("phone_number");
        return stringExtra != null ? stringExtra : "";
    }

    public static final class SmsIntentFactory {
        public static Intent createIntent(BaseActivity context, String phoneNumber) {
            // This factory only ever builds RESET_PASSWORD requests.
            OtpPresenter.OtpRequestType requestType = OtpPresenter.OtpRequestType.RESET_PASSWORD;
            L2.h_2.f(context, "context");
            L2.h_2.f(phoneNumber, "phoneNumber");
            Intent putExtra = new Intent(context, SmsVerificationActivity.class).putExtra("phone_number", phoneNumber).putExtra("request_type", requestType);
            L2.h_2.e(putExtra, "Intent(context, SmsVerif…Extra(REQUEST_TYPE, type)");
            return putExtra;
        }
    }
}
