/*
 * Handles the permission result for MainActivity: a denial shows a toast saying the permission is
 * needed for entry/exit alerts, and the held push model is applied in both cases.
 */
package com.kakao.parking.staff.ui.activity;

import com.kakao.parking.staff.data.model.PushModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.AppUiHelper;

final class PushPermissionHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    final MainActivity activity;
    final PushModel pushModel;

    PushPermissionHandler(MainActivity mainActivity, PushModel pushModel) {
        super(1);
        this.activity = mainActivity;
        this.pushModel = pushModel;
    }

    @Override
    public final Unit invoke(Boolean granted) {
        // A null result throws here rather than at unboxing.
        Intrinsics.checkNotNullExpressionValue(granted, "granted");
        if (!granted.booleanValue()) {
            AppUiHelper.showToast("권한을 허용해야 입출차 알림을 받을 수 있습니다.");
        }
        // Runs for both outcomes, so the push is applied even when notifications were refused;
        // only the toast depends on the result.
        MainActivity.applyPush(this.activity, this.pushModel);
        return Unit.INSTANCE;
    }
}
