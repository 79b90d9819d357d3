/*
 * Wraps another no-argument callback and invokes it; ErrorLayout uses it to hand its retry
 * listener to the throttled click helper.
 */
package com.kakao.parking.staff.ui.custom;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ClickForwarder extends Lambda<Unit> implements Function0<Unit> {
    final Function0<Unit> listener;

    ClickForwarder(Function0<Unit> listener) {
        super(0);
        this.listener = listener;
    }

    @Override
    public final Unit invoke() {
        this.listener.invoke();
        return Unit.INSTANCE;
    }
}
