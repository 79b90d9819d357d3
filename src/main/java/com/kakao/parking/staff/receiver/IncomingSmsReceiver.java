/*
 * Receives the Play services SMS Retriever broadcast. When retrieval succeeded, it posts an
 * SmsVerificationEvent on the app's event bus with the four-digit code found in the message.
 */
package com.kakao.parking.staff.receiver;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import ui.BaseApplication;

import java.util.List;

import app.event.EventBus;

import app.event.SmsVerificationEvent;

/**
 * 인증메시지 확인시 이벤트 전달
 */
public final class IncomingSmsReceiver extends BroadcastReceiver {

    /**
     * Matches four digits inside square brackets and captures them. "[1234] code" yields "1234",
     * but "[12345]" does not match, because the closing bracket must follow exactly four digits.
     */
    private static final Regex OTP_PATTERN = new Regex("\\[(\\d{4})\\]");

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (Intrinsics.areEqual("com.google.android.gms.auth.api.phone.SMS_RETRIEVED", intent.getAction())) {
            Bundle extras = intent.getExtras();
            String otp = null;
            Status status = null;
            // Missing extras leave status null, so nothing is posted.
            Object value = extras != null ? extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") : null;
            if (value instanceof Status) {
                status = (Status) value;
            }

            if (status != null) {
                String message = null;
                value = extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                if (value instanceof String) {
                    message = (String) value;
                }

                if (message != null) {
                    // Any status other than SUCCESS, such as a timeout, posts nothing.
                    if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
                        EventBus eventBus = BaseApplication.getEventBus();
                        // Only the first bracketed code, searching from the start of the message,
                        // is used.
                        MatchResult result = OTP_PATTERN.find(message, 0);
                        if (result != null) {
                            List<String> groups = result.getGroupValues();
                            if (groups != null) {
                                otp = groups.get(1);
                            }
                        }
                        // The event is posted even when no code matched, so subscribers can
                        // receive a null code.
                        eventBus.post(new SmsVerificationEvent(otp));
                    }
                }
            }
        }

    }
}
