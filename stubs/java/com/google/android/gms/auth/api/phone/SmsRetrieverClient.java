// Stand-in for Play services' com.google.android.gms.auth.api.phone.SmsRetrieverClient (served, but it only
// talks to the Play services app, which these machines lack), on the real Tasks: startSmsRetriever()
// succeeds at once (the stand-in keeps no 5-minute session); messages arrive as the SMS_RETRIEVED broadcast
// described in SmsRetriever.
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class SmsRetrieverClient extends GoogleApi {

    SmsRetrieverClient() {
    }

    public Task<Void> startSmsRetriever() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
