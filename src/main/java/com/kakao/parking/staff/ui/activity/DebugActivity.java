/*
 * Debug panel titled "DEBUG" that goes straight to individual screens. Its six throttled buttons
 * either log out through ClearPreferenceAction or start the password-change, login,
 * staff-registration, SMS-verification and personal-agreement activities with fixed arguments.
 * None of these launches sets intent flags, so each new screen stacks on top of this one and Back
 * returns here.
 */
package com.kakao.parking.staff.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ScrollView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.ui.BaseActivity;

import app.ui.ToolbarView;

import app.ui.binding.ButtonPanelBinding;

import app.input.ViewExtensionsKt;

import app.pick.PasswordChangeContract;

public final class DebugActivity extends BaseActivity implements ToolbarView {

    private ButtonPanelBinding binding;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike BeaconCheckActivity, this screen passes its root to setBodyContent instead of
        // setContentView.
        binding = ButtonPanelBinding.inflate(this.getLayoutInflater());
        ScrollView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        setBodyContent(root, true, true);
        setTitle("DEBUG");

        Button btClearPreference = binding.btClearPreference;
        Intrinsics.checkNotNullExpressionValue(btClearPreference, "btClearPreference");
        // Every button here uses the same 2L throttle, and the logout button reuses the shared
        // singleton instead of a new instance.
        ViewExtensionsKt.setThrottledClickListener(btClearPreference, 2L, ClearPreferenceAction.INSTANCE);

        Button btInputPassword = binding.btInputPassword;
        Intrinsics.checkNotNullExpressionValue(btInputPassword, "btInputPassword");
        ViewExtensionsKt.setThrottledClickListener(btInputPassword, 2L, new InputPasswordAction());

        Button btLogin = binding.btLogin;
        Intrinsics.checkNotNullExpressionValue(btLogin, "btLogin");
        ViewExtensionsKt.setThrottledClickListener(btLogin, 2L, new LoginAction());

        Button btRegisterMyInfo = binding.btRegisterMyInfo;
        Intrinsics.checkNotNullExpressionValue(btRegisterMyInfo, "btRegisterMyInfo");
        ViewExtensionsKt.setThrottledClickListener(btRegisterMyInfo, 2L, new RegisterMyInfoAction());

        Button btSmsVerification = binding.btSmsVerification;
        Intrinsics.checkNotNullExpressionValue(btSmsVerification, "btSmsVerification");
        ViewExtensionsKt.setThrottledClickListener(btSmsVerification, 2L, new SmsVerificationAction());

        Button btPersonalAgreement = binding.btPersonalAgreement;
        Intrinsics.checkNotNullExpressionValue(btPersonalAgreement, "btPersonalAgreement");
        ViewExtensionsKt.setThrottledClickListener(btPersonalAgreement, 2L, new PersonalAgreementAction());
    }

    /**
     * Each action class uses the enclosing DebugActivity as its context. The classes differ in the
     * screen they open and in how they build its intent.
     */
    private final class InputPasswordAction extends Lambda implements Function0 {

        InputPasswordAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            DebugActivity activity = DebugActivity.this;
            int code = ChangePasswordActivity.NO_RESULT;
            // The intent comes from ChangePasswordActivity's own factory in CHANGE_PASSWORD mode,
            // so the mode reaches the screen through that factory's intent.
            activity.startActivity(ChangePasswordActivity.ChangePasswordIntents.createIntent(activity, "", PasswordChangeContract.PasswordChangeType.CHANGE_PASSWORD));
            return Unit.INSTANCE;
        }
    }

    private final class LoginAction extends Lambda implements Function0 {

        LoginAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Context context = DebugActivity.this;
            int code = LoginActivity.DEFAULT_CODE;
            Intrinsics.checkNotNullParameter(context, "context");
            // Login starts with a plain intent and no extras.
            context.startActivity(new Intent(context, LoginActivity.class));
            return Unit.INSTANCE;
        }
    }

    private final class RegisterMyInfoAction extends Lambda implements Function0 {

        @Override
        public final Object invoke() {
            Context context = DebugActivity.this;
            int code = RegisterStaffActivity.DEFAULT_FLAGS;
            Intrinsics.checkNotNullParameter(context, "context");
            // Registration also starts with a plain intent, so this path passes no extras to the
            // screen.
            context.startActivity(new Intent(context, RegisterStaffActivity.class));
            return Unit.INSTANCE;
        }

        RegisterMyInfoAction() {
            super(0);
        }
    }

    private final class SmsVerificationAction extends Lambda implements Function0 {

        SmsVerificationAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            DebugActivity activity = DebugActivity.this;
            int code = SmsVerificationActivity.DEFAULT_VALUE;
            // The SMS screen is built through its intent factory with a fixed phone number string,
            // not a number read from user data.
            activity.startActivity(SmsVerificationActivity.SmsIntentFactory.createIntent(activity, "010-0000-0000"));
            return Unit.INSTANCE;
        }
    }


    private final class PersonalAgreementAction extends Lambda implements Function0 {
        PersonalAgreementAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Context context = DebugActivity.this;
            int code = PersonalAgreementActivity.defaultIndex;
            Intrinsics.checkNotNullParameter(context, "context");
            // The agreement screen opens with a plain intent, like the login and registration
            // actions.
            context.startActivity(new Intent(context, PersonalAgreementActivity.class));
            return Unit.INSTANCE;
        }
    }
}
