/*
 * One shared instance handles a permission result: a denial shows a toast saying the permission is
 * needed to receive entry/exit alerts, and a grant does nothing.
 */
package com.kakao.parking.staff.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.AppUiHelper;

final class PermissionDeniedNotifier extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final PermissionDeniedNotifier INSTANCE = new PermissionDeniedNotifier();

    PermissionDeniedNotifier() {
        super(1);
    }

    @Override
    public final Unit invoke(Boolean granted) {
        // A null result fails here with an exception instead of at the unboxing below.
        Intrinsics.checkNotNullExpressionValue(granted, "granted");
        if (!granted.booleanValue()) {
            AppUiHelper.showToast("권한을 허용해야 입출차 알림을 받을 수 있습니다.");
        }
        return Unit.INSTANCE;
    }
}
