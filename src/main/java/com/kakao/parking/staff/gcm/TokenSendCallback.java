/*
 * Handles the result of the token-registration request. On a successful CommonResponse it runs the
 * wrapped callback, which in RegistrationIntentService marks the token as registered; otherwise it
 * only logs.
 */
package com.kakao.parking.staff.gcm;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.util.CommonResponse;

import app.log.DebugLog;

final class TokenSendCallback extends Lambda implements Function1 {

  final Function0<Unit> callback;

  TokenSendCallback(Function0<Unit> callback) {
    super(1);
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object result) {
    CommonResponse response = (CommonResponse) result;
    // The callback runs before the success log, and not at all on failure.
    if (response.isSuccessful()) {
      callback.invoke();
      DebugLog.logger.log("Success Send GCM Registration Token");
    } else {
      DebugLog.logger.log("Fail Send GCM Registration Token");
    }

    return Unit.INSTANCE;
  }
}
