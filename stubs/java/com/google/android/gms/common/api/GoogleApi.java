// Stand-in for Play services' com.google.android.gms.common.api.GoogleApi (not served here): the base
// type of SmsRetrieverClient, as SmsVerificationActivity names it.
package com.google.android.gms.common.api;

public abstract class GoogleApi {

    protected GoogleApi() {
    }
}
