/*
 * Shared callback that does nothing and returns Unit; CheckBoxTextView holds it as the toggle
 * callback until bindAgreement replaces it.
 */
package com.kakao.parking.staff.ui.custom;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoopCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final NoopCallback INSTANCE = new NoopCallback();

    NoopCallback() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
