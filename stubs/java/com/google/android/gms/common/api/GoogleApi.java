// Stand-in for Play services' com.google.android.gms.common.api.GoogleApi (play-services-base is served, but
// its clients only talk to the Play services app, which these machines lack): the base type of
// SmsRetrieverClient, as SmsVerificationActivity names it.
package com.google.android.gms.common.api;

public abstract class GoogleApi {

    protected GoogleApi() {
    }
}
