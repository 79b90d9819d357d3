/*
 * Turns an incoming FCM data payload into a PushModel for PushNotifier. On a token refresh it
 * queues RegistrationIntentService, which fetches and sends the token itself.
 */
package com.kakao.parking.staff.gcm;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.kakao.parking.staff.data.model.PushModel;
import com.kakao.parking.staff.data.model.PushType;

import app.push.PushNotifier;

import app.log.DebugLog;

public final class StaffFirebaseMessagingService extends FirebaseMessagingService {

  @Override
  public final void onMessageReceived(RemoteMessage remoteMessage) {
    DebugLog.Logger debugLog = DebugLog.logger;
    debugLog.log("From: " + remoteMessage.getFrom());
    debugLog.log("Message: " + remoteMessage.getData());

    PushType type = null;
    String typeString = remoteMessage.getData().getOrDefault("type", null);
    if (typeString != null) {
      try {
        // The type is upper-cased before lookup, so "exit" is looked up as "EXIT". A name with no
        // PushType constant makes valueOf throw, and the push continues with a null type.
        String upperType = typeString.toUpperCase();
        Intrinsics.checkNotNullExpressionValue(upperType, "this as java.lang.String).toUpperCase()");
        type = PushType.valueOf(upperType);
      } catch (Exception e) {
        DebugLog.logger.log("Failed to parse PushType");
        type = null;
      }
    }

    Integer parkingLotId = null;
    String parkingLotIdString = remoteMessage.getData().getOrDefault("parking_lot_id", null);
    if (parkingLotIdString != null) {
      // Non-numeric text gives null rather than an exception: "12" yields 12, while "12a" yields
      // null.
      parkingLotId = StringsKt.toIntOrNull(parkingLotIdString);
    }

    String pickToken = remoteMessage.getData().getOrDefault("pick_token", null);

    String message = remoteMessage.getData().getOrDefault("message", null);
    // A payload without a "message" key is dropped, whatever other keys it carries.
    if (message != null) {
      PushNotifier.handlePush(new PushModel(type, message, parkingLotId, pickToken));
    }
  }

  @Override
  public final void onNewToken(String refreshedToken) {
    Intrinsics.checkNotNullParameter(refreshedToken, "refreshedToken");
    DebugLog.logger.log("Refreshed token: " + refreshedToken);
    // The intent carries no extras; refreshedToken is only logged here.
    JobIntentService.enqueueWork(this, RegistrationIntentService.class, RegistrationIntentService.JOB_ID, new Intent(this, RegistrationIntentService.class));
  }
}
