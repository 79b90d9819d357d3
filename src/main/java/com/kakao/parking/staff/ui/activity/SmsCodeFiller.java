package com.kakao.parking.staff.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import app.event.SmsVerificationEvent;

final class SmsCodeFiller extends L2.i_2 implements K2.l_2 {
    final SmsVerificationEvent event;

    SmsCodeFiller(SmsVerificationEvent event) {
        super(1);
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        TextView view = (EditText) obj;
        L2.h_2.f(view, "$this$runOnMainThread");
        // Writes the event's code into the field unchanged, without checking its length or
        // content.
        view.setText(this.event.getCode());
        return D2.o_2.a;
    }
}
