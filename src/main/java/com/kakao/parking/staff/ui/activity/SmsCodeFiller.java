/*
 * Lambda that writes the code carried by one SmsVerificationEvent into the EditText it is given;
 * SmsVerificationActivity passes it, together with its code field, to MainThread.runOnMainThread.
 */
package com.kakao.parking.staff.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import app.event.SmsVerificationEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SmsCodeFiller extends Lambda implements Function1 {
    final SmsVerificationEvent event;

    SmsCodeFiller(SmsVerificationEvent event) {
        super(1);
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast fails with ClassCastException if the argument is any view other than an
        // EditText.
        TextView view = (EditText) obj;
        Intrinsics.checkNotNullParameter(view, "$this$runOnMainThread");
        view.setText(this.event.getCode());
        return Unit.INSTANCE;
    }
}
