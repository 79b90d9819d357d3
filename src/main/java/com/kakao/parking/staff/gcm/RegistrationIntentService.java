/*
 * Fetches the current FCM registration token and, if the user has a phone number and the token is
 * new or not yet confirmed, sends it to the owner or staff endpoint of ParkingRepository. The
 * injected LocalUser holds the shared state: the stored token and a registered flag. The flag is
 * cleared before sending and set again by SetRegisteredAction, which TokenSendCallback runs on a
 * successful response. Afterwards the service enables FCM auto-init if the flag is set and sends a
 * local "registrationComplete" broadcast.
 */
package com.kakao.parking.staff.gcm;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.tasks.Tasks;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.google.firebase.messaging.FirebaseMessaging;
import com.kakao.parking.staff.StaffApp;

import app.util.ResponseFunctionAction;

import app.util.SessionManager;

import data.ParkingRepository;

import app.user.LocalUser;

import app.log.DebugLog;

import javax.inject.Inject;

public final class RegistrationIntentService extends JobIntentService {

  public static final int JOB_ID = 0;

  @Inject
  public ParkingRepository dataManager;

  @Inject
  public LocalUser localUser;

  /**
   * Injection runs in the constructor, so dataManager and localUser are filled before onHandleWork
   * can run.
   */
  public RegistrationIntentService() {
    super();
    StaffApp.Companion.getApplicationComponent()
        .inject(this);
  }

  @Override
  protected final void onHandleWork(Intent intent) {
    try {
      Intrinsics.checkNotNullParameter(intent, "intent");
      // Tasks.await blocks this worker thread until the token task finishes, and its checked
      // exceptions reach the catch below.
      String token = Tasks.await(FirebaseMessaging.getInstance().getToken());
      if (token == null) {
        token = "";
      }

      DebugLog.logger.log("FCM Registration Token: " + token);

      // 동일한 token 은 등록하지 않는다.
      if (!TextUtils.isEmpty(getLocalUser().getPhoneNumber())
          && (!token.equals(getLocalUser().getGcmToken()) || !getLocalUser().isTokenRegistered())) {
        getLocalUser().setGcmToken(token);
        // Clearing the flag before the request means a failed or unanswered send leaves it false,
        // so the next run sends the same token again.
        getLocalUser().setTokenRegistered(false);
        SetRegisteredAction callback = new SetRegisteredAction();
        DebugLog.logger.log("Send GCM Registration Token: " + token);
        rx.Observable<Void> request;
        if (getLocalUser().isOwner()) {
          request = dataManager.registerOwnerToken(token);
        } else {
          request = dataManager.registerStaffToken(token);
        }

        SessionManager.applyErrorHandling(request, null, null, 31).subscribe(new ResponseFunctionAction(new TokenSendCallback(callback), 1));
      }

      // If the response has not arrived yet, the flag is still false from the step above and
      // auto-init is left as it was.
      if (getLocalUser().isTokenRegistered()) {
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
      }

      Intent registrationComplete = new Intent("registrationComplete");
      LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Throws if injection left localUser null; the null return is never reached.
   */
  public final LocalUser getLocalUser() {
    LocalUser user = localUser;
    if (user != null) {
      return user;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("localUser");
      return null;
    }
  }

  // Rethrows checked exceptions without wrapping them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private final class SetRegisteredAction extends Lambda implements Function0 {

    SetRegisteredAction() {
      super(0);
    }

    @Override
    public final Object invoke() {
      RegistrationIntentService.this.getLocalUser().setTokenRegistered(true);
      return Unit.INSTANCE;
    }
  }
}
