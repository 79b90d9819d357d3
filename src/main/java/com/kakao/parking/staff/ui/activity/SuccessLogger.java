/*
 * Singleton callback that ignores its argument and writes one debug log line.
 * SmsVerificationActivity wraps it in SmsVerificationRefreshListener as the success listener of
 * the SMS Retriever start task.
 */
package com.kakao.parking.staff.ui.activity;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SuccessLogger extends Lambda implements Function1 {
    public static final SuccessLogger INSTANCE = new SuccessLogger();

    SuccessLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Log.d("addOnSuccessListener", "addOnSuccessListener");
        return Unit.INSTANCE;
    }
}
