package com.kakao.parking.staff.ui.custom;

import D2.Unit;
import K2.Function0;
import L2.Lambda;

/**
 * Shared do-nothing callback, used as the default toggle action.
 */
final class NoopCallback extends Lambda implements Function0<Unit> {
    public static final NoopCallback INSTANCE = new NoopCallback();

    NoopCallback() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
