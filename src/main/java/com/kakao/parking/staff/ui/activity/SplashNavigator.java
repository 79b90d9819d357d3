/*
 * Singleton block, run against the splash screen, that picks the next screen from
 * PermissionHelper's permission-guide state. Without confirmation it opens
 * PermissionRequestActivity; otherwise it opens ParkingLotListActivity as the root of a fresh
 * task. In both cases it then finishes the splash, so the splash does not stay on the back stack.
 */
package com.kakao.parking.staff.ui.activity;

import android.content.Intent;

import app.permission.PermissionHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SplashNavigator extends Lambda implements Function1 {
    public static final SplashNavigator INSTANCE = new SplashNavigator();

    SplashNavigator() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        SplashActivity splashActivity = (SplashActivity) obj;
        Intrinsics.checkNotNullParameter(splashActivity, "$this$runAtDelayed");
        Intent intent;
        if (!new PermissionHelper(splashActivity).isPermissionGuideConfirmed()) {
            int i = PermissionRequestActivity.defaultIndex;
            // FLAG_ACTIVITY_CLEAR_TOP reuses a PermissionRequestActivity that is already in the
            // task and closes anything above it, instead of stacking a second copy.
            intent = new Intent(splashActivity, PermissionRequestActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, Permissi….FLAG_ACTIVITY_CLEAR_TOP)");
        } else {
            int i2 = ParkingLotListActivity.defaultIndex;
            // The task is emptied, so back never returns to the splash.
            intent = new Intent(splashActivity, ParkingLotListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(\n            cont…t.FLAG_ACTIVITY_NEW_TASK)");
        }
        splashActivity.startActivity(intent);
        splashActivity.finish();
        return Unit.INSTANCE;
    }
}
