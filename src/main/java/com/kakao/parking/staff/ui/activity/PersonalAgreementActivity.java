/*
 * Shows a static label list under a black-tinted toolbar. Its policy link opens the privacy policy
 * page in the in-app web view, titled with the private_info_control string.
 */
package com.kakao.parking.staff.ui.activity;

import android.os.Bundle;

import app.ui.BaseActivity;
import app.ui.binding.LabelListBinding;
import com.kakao.parking.staff.R;
import app.input.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalAgreementActivity extends BaseActivity {

    private LabelListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = LabelListBinding.inflate(getLayoutInflater());
        setBodyContent(binding.getRoot(), true, true);
        setToolbarTint(androidx.core.content.ContextCompat.getColor(this, R.color.black));

        // The link is wired as a throttled click with interval 2, like the other rows in this
        // package.
        ViewExtensionsKt.setThrottledClickWithInterval(binding.txtPolicyLink, 2L, new Function0() {
            @Override
            public Object invoke() {
                PersonalAgreementActivity context = PersonalAgreementActivity.this;

                String title = context.getString(R.string.private_info_control);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.private_info_control)");

                // The settings screen's privacy row opens the same page with the same title, so a
                // change here has a twin there.
                context.startActivity(WebViewActivity.WebViewIntentFactory.createIntent(context, title, "http://policy.parking-provider.example/ko/privacy"));
                return Unit.INSTANCE;
            }
        });
    }

    public static final int defaultIndex = 0;
}
