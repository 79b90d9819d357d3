/*
 * Shows an empty frame layout, then after 500 ms on a Handler bound to the current thread runs
 * SplashNavigator against this activity through DeferredBlockRunnable, and SplashNavigator picks
 * the next screen.
 */
package com.kakao.parking.staff.ui.activity;

import android.os.Bundle;
import android.os.Handler;

import app.input.DeferredBlockRunnable;
import app.ui.BaseActivity;
import app.ui.binding.FrameContainerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends BaseActivity {
    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(FrameContainerBinding.inflate(getLayoutInflater()).getRoot());
        SplashNavigator splashNavigator = SplashNavigator.INSTANCE;
        Intrinsics.checkNotNullParameter(splashNavigator, "block");
        new Handler().postDelayed(new DeferredBlockRunnable(this, splashNavigator), 500L);
    }
}
