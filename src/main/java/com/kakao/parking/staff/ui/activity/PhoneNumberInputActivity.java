/*
 * Collects a phone number and formats it as it is typed. The field is prefilled from the "phone"
 * extra and then by the permission-aware helper, and its length is capped. Every text change is
 * mapped through PhoneNumberLengthValidator into VerificationButtonEnabler, so the verification
 * button is enabled only for a 12- or 13-character entry. The button launches SMS verification for
 * a result, and an OK result closes this screen.
 */
package com.kakao.parking.staff.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;

import app.ui.BaseActivity;
import app.ui.binding.LabelInputBinding;
import app.injection.ActivityPredicateAdapter;
import com.kakao.parking.staff.R;
import app.input.ViewExtensionsKt;
import app.permission.PermissionChecker;
import app.pick.FunctionWrapper;
import app.rx.TextChangeObservables;
import ui.AppUiHelper;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhoneNumberInputActivity extends BaseActivity {

    @Inject public PermissionChecker permissions;

    private LabelInputBinding binding;

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // createAndRegister takes the place of super.onCreate here, which is why the
        // missing-super-call lint warning is suppressed.
        createAndRegister(savedInstanceState);

        binding = LabelInputBinding.inflate(getLayoutInflater());
        setBodyContent(binding.getRoot(), true, true);

        setToolbarTint(androidx.core.content.ContextCompat.getColor(this, R.color.black));

        // The watcher is attached before setText, so the number from the extra is formatted as
        // well.
        binding.etPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        binding.etPhone.setText(getIntent().getStringExtra("phone"));
        AppUiHelper.fillPhoneNumberWithPermission(permissions, binding.etPhone, true, null);
        // Thirteen matches the validator's upper bound; a formatted "010-1234-5678" is 13
        // characters with its hyphens, and "010-123-4567" is 12.
        ViewExtensionsKt.setMaxLength(binding.etPhone, 13);

        TextChangeObservables.textChanges(binding.etPhone)
            .map(new ActivityPredicateAdapter(1, PhoneNumberLengthValidator.INSTANCE))
            .subscribe(new FunctionWrapper(2, new VerificationButtonEnabler(binding)));

        ViewExtensionsKt.setThrottledClickWithInterval(binding.btVerification, 2L, new Function0() {
            @Override
            public Object invoke() {
                PhoneNumberInputActivity context = PhoneNumberInputActivity.this;
                // The formatted text, hyphens included, is what the SMS screen receives.
                Intent intent = SmsVerificationActivity.SmsIntentFactory.createIntent(context, binding.etPhone.getText().toString());

                // Request code 0; onActivityResult ignores the code and looks only at resultCode.
                startActivityForResult(intent, 0);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful verification closes this screen whatever the request
        // code, and a cancel leaves it open.
        if ((resultCode == RESULT_OK)) {
            finish();
        }
    }

    public static final int defaultIndex = 0;
}
