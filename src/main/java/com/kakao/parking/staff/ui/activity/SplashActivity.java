package com.kakao.parking.staff.ui.activity;

import android.os.Bundle;
import android.os.Handler;

import app.input.DeferredBlockRunnable;
import app.ui.BaseActivity;
import app.ui.binding.FrameContainerBinding;

public final class SplashActivity extends BaseActivity {
    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(FrameContainerBinding.inflate(getLayoutInflater()).getRootView());
        SplashNavigator splashNavigator = SplashNavigator.INSTANCE;
        L2.h_2.f(splashNavigator, "block");
        // The no-argument Handler uses the looper of the calling thread, here the main one.
        // SplashNavigator runs with this activity after 500 ms.
        new Handler().postDelayed(new DeferredBlockRunnable(this, splashNavigator), 500L);
    }
}
