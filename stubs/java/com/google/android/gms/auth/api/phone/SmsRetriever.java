// Stand-in for Play services' SMS Retriever entry point com.google.android.gms.auth.api.phone.SmsRetriever
// (served, but it only talks to the Play services app, which these machines lack). A code SMS reaches the
// app as the platform delivers it: a broadcast with action SMS_RETRIEVED_ACTION, extra EXTRA_STATUS = a
// Status (0 = success) and extra EXTRA_SMS_MESSAGE = the message text, e.g. context.sendBroadcast(new
// Intent(SMS_RETRIEVED_ACTION).setPackage(pkg) .putExtra(EXTRA_STATUS,
// Status.RESULT_SUCCESS).putExtra(EXTRA_SMS_MESSAGE, text)).
package com.google.android.gms.auth.api.phone;

import android.app.Activity;

public final class SmsRetriever {

    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("Activity must not be null");
        }
        return new SmsRetrieverClient();
    }
}
