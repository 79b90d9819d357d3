/*
 * Sends SMS Retriever broadcasts to the app and collects the codes the receiver posts on the app's
 * event bus, through the @Subscribe method onCode. Each test message begins with a status code,
 * which the loop parses into the broadcast's Status.
 */
package com.kakao.parking.staff.receiver;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import app.event.SmsVerificationEvent;
import app.event.Subscribe;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ui.BaseApplication;

@RunWith(RobolectricTestRunner.class)
public class IncomingSmsReceiverTest {

    public final List<String> codes = new ArrayList<>();

    @Subscribe
    public void onCode(SmsVerificationEvent event) {
        codes.add(event.getCode());
    }

    @Test
    public void successfulSmsPostsItsFirstFourDigitCode() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.getEventBus().register(this);
        // The leading number is the status code: 0 is success and 15 is the timeout code.
        String[] messages = {"0 인증번호 [0427]를 입력해 주세요. [1234]", "15 [5555]", "0 [12345] 1234"};
        for (String message : messages) {
            app.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(app.getPackageName())
                    .putExtra(SmsRetriever.EXTRA_STATUS, new Status(Integer.parseInt(message.split(" ")[0])))
                    .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message));
        }
        // Broadcasts are delivered on the main looper, so it must run before the codes are read.
        ShadowLooper.idleMainLooper();
        // Unregistered before the check, so the bus does not keep this test instance.
        BaseApplication.getEventBus().unregister(this);
        // The first message yields its first bracketed four-digit code, 0427, not the later 1234.
        // The timeout posts nothing. The third posts a null code, since neither the five-digit
        // 12345 nor the unbracketed 1234 counts.
        assertEquals(Arrays.asList("0427", null), codes);
    }
}
