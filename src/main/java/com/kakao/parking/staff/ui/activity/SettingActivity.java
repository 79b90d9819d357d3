/*
 * Wires each settings row to a throttled click that opens another screen, a web page, a dial or
 * store intent, or a presenter action. The push checkbox is bound both ways. User changes go to
 * SettingCheckedChangeListener, and the presenter's answer comes back through showPushReception.
 * Creation ends by filling the version label and asking the presenter to refresh push reception.
 */
package com.kakao.parking.staff.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.ui.binding.ScrollCheckBinding;
import app.injection.SettingCheckedChangeListener;
import com.kakao.parking.staff.R;
import app.input.ViewExtensionsKt;
import format.TemplateFormatter;
import app.pick.PasswordChangeContract;
import app.pick.PushSettingsPresenter;
import app.pick.PushSettingsView;

import java.net.URISyntaxException;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SettingActivity extends BaseActivity implements PushSettingsView {

    @Inject public PushSettingsPresenter settingPresenter;

    private ScrollCheckBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ScrollCheckBinding.inflate(getLayoutInflater());
        setBodyContent(binding.getRoot(), true, true);
        setToolbarTint(androidx.core.content.ContextCompat.getColor(this, R.color.black));

        ViewExtensionsKt.setThrottledClickWithInterval(binding.rowChangePassword, 2L, new Function0() {
            @Override
            public Object invoke() {
                SettingActivity context = SettingActivity.this;
                // Null second argument with the CHANGE_PASSWORD type opens the change flow rather
                // than another password mode.
                context.startActivity(ChangePasswordActivity.ChangePasswordIntents.createIntent(context, null, PasswordChangeContract.PasswordChangeType.CHANGE_PASSWORD));
                return Unit.INSTANCE;
            }
        });

        // Android fires this listener on programmatic setChecked calls that change the state too,
        // so showPushReception can also trigger it.
        binding.chkSoundOff.setOnCheckedChangeListener(new SettingCheckedChangeListener(this));

        ViewExtensionsKt.setThrottledClickWithInterval(binding.rowCustomerCenter, 2L, new Function0() {
            @Override
            public Object invoke() {
                try {
                    // A parse failure is rethrown unchanged through rethrowUnchecked, because the
                    // Function0 lambda cannot declare the checked URISyntaxException.
                    SettingActivity.this.startActivity(Intent.parseUri("tel://1500-0000", Intent.URI_INTENT_SCHEME));
                } catch (URISyntaxException e) {
                    throw rethrowUnchecked(e);
                }
                return Unit.INSTANCE;
            }
        });

        ViewExtensionsKt.setThrottledClickWithInterval(binding.rowPrivacyPolicy, 2L, new Function0() {
            @Override
            public Object invoke() {
                SettingActivity context = SettingActivity.this;

                String title = context.getString(R.string.private_info_control);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.private_info_control)");

                context.startActivity(WebViewActivity.WebViewIntentFactory.createIntent(context, title, "http://policy.parking-provider.example/ko/privacy"));
                return Unit.INSTANCE;
            }
        });

        ViewExtensionsKt.setThrottledClickWithInterval(binding.txtUpdate, 2L, new Function0() {
            @Override
            public Object invoke() {
                SettingActivity context = SettingActivity.this;
                try {
                    // Built from this app's own package name, so the store opens this app's
                    // listing.
                    context.startActivity(Intent.parseUri("market://details?id="
                        + context.getApplicationInfo().packageName, Intent.URI_INTENT_SCHEME));
                } catch (URISyntaxException e) {
                    throw rethrowUnchecked(e);
                }
                return Unit.INSTANCE;
            }
        });

        ViewExtensionsKt.setThrottledClickWithInterval(binding.rowOpenSourceLicense, 2L, new Function0() {
            @Override
            public Object invoke() {
                SettingActivity context = SettingActivity.this;

                String title = context.getString(R.string.open_source_license);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.open_source_license)");

                // Uses the same web view factory as the privacy row, with the license title.
                context.startActivity(WebViewActivity.WebViewIntentFactory.createIntent(context, title, "http://cdn.portal.example/osa/hermes/notice/967.html"));
                return Unit.INSTANCE;
            }
        });

        ViewExtensionsKt.setThrottledClickWithInterval(binding.rowBeaconCheck, 2L, new Function0() {
            @Override
            public Object invoke() {
                Context context = SettingActivity.this;
                int defaultCode = BeaconCheckActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(context, "context");

                // Started from the activity context, so no new-task flag is required.
                context.startActivity(new Intent(context, BeaconCheckActivity.class));
                return Unit.INSTANCE;
            }
        });

        ViewExtensionsKt.setThrottledClickWithInterval(binding.rowLogout, 2L, new Function0() {
            @Override
            public Object invoke() {
                // The logout row calls the presenter's logout.
                settingPresenter.logout();
                return Unit.INSTANCE;
            }
        });

        TextView versionView = binding.txtVersion;

        String template = getString(R.string.app_version);
        Intrinsics.checkNotNullExpressionValue(template, "getString(R.string.app_version)");

        // Substitutes the fixed version string for the version_name placeholder in the app_version
        // template.
        versionView.setText(TemplateFormatter.bind("1.3.10", template, "version_name").format());

        // Called after the checkbox listener is attached; the result arrives asynchronously
        // through showPushReception.
        settingPresenter.refreshPushReception();
    }

    @Override
    public void showPushReception(boolean reception) {
        // Because the listener is already attached, a state change here also reaches
        // SettingCheckedChangeListener.
        binding.chkSoundOff.setChecked(reception);
    }

    // Throws a checked exception from a lambda unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler demands no throws
        // clause, and erasure makes the cast a no-op. The RuntimeException return type lets
        // callers write "throw rethrowUnchecked(e)" so the branch visibly ends.
        throw (T) thrown;
    }

    public static final int defaultIndex = 0;
}
