/*
 * Exercises SessionManager.applyErrorHandling with a fallback that counts network failures and an
 * error callback that collects ErrorResponses. A value comes out wrapped in a CommonResponse. An
 * HTTP error comes out as a failed response and reaches the callback with its parsed code, status
 * and message. An IOException reaches only the fallback. A 401 logs the user out, after a dialog
 * when a screen is open and with a toast otherwise.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.kakao.parking.staff.R;
import com.kakao.parking.staff.StaffApp;
import com.kakao.parking.staff.TestBackend;
import com.kakao.parking.staff.data.remote.ErrorResponse;
import com.kakao.parking.staff.ui.activity.BeaconCheckActivity;
import com.kakao.parking.staff.ui.activity.LoginActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.user.LocalUser;

/** SessionManager.applyErrorHandling: RetrofitErrorHandler, UnauthorizedHandler and the logout it leads to. */
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    private final List<ErrorResponse> errors = new ArrayList<>();
    private int network;
    private LocalUser user;

    @Before
    public void loggedIn() throws Exception {
        TestBackend.fresh();
        // This store reads and writes the same stored token that the 401 handling clears, as the
        // null checks after a 401 show.
        user = new LocalUser(RuntimeEnvironment.getApplication());
        user.setAccessToken("token");
    }

    @AfterClass
    public static void stop() {
        TestBackend.stop();
    }

    private CommonResponse call(Observable source) {
        Function0<Unit> fallback = () -> {
            network++;
            return Unit.INSTANCE;
        };
        Function1<ErrorResponse, Unit> onError = error -> {
            errors.add(error);
            return Unit.INSTANCE;
        };
        // single() needs exactly one item, so each error path must end in a failed CommonResponse
        // rather than an error, or this call throws.
        CommonResponse result = (CommonResponse) SessionManager.applyErrorHandling(source, fallback, onError, 8).toBlocking().single();
        // Dialogs and toasts posted to the main thread appear only after this idle.
        ShadowLooper.idleMainLooper();
        return result;
    }

    private static Observable http(int status, String body) {
        // Builds the HttpException Retrofit raises for a non-2xx status, with a JSON body.
        return Observable.error(new HttpException(Response.error(status, ResponseBody.create(body, MediaType.get("application/json")))));
    }

    @Test
    public void errorsBecomeFailedResponsesForTheirHandler() {
        assertEquals("model", call(Observable.just("model")).getModel());

        // The body's code and client_msg become the ErrorResponse code (10005) and message
        // ("msg").
        assertFalse(call(http(400, "{\"error\":\"wrong_password\",\"code\":10005,\"client_msg\":\"msg\"}")).isSuccessful());
        // An empty 500 body still gives an ErrorResponse, with code -2 and status 500.
        assertFalse(call(http(500, "")).isSuccessful());
        assertEquals(2, errors.size());
        assertEquals(10005, errors.get(0).getCode());
        assertEquals(400, errors.get(0).getHttpStatusCode());
        assertEquals("msg", errors.get(0).getMessage());
        assertEquals(-2, errors.get(1).getCode());
        assertEquals(500, errors.get(1).getHttpStatusCode());

        // A network failure goes to the fallback, not to onError, and leaves the token in place.
        assertFalse(call(Observable.error(new IOException("offline"))).isSuccessful());
        assertEquals(1, network);
        assertEquals(2, errors.size());
        assertEquals("token", user.getToken());
    }

    @Test
    public void unauthorizedLogsOutAfterTheDialogOrWithAToast() {
        // With a screen open, the 401 below is shown as a dialog.
        Activity screen = Robolectric.buildActivity(BeaconCheckActivity.class).setup().get();
        call(http(401, "{\"error\":\"unauthorized\",\"code\":4001,\"client_msg\":\"login\"}"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The token stays until the dialog is confirmed.
        assertEquals("token", user.getToken());
        // Confirming finishes the screen, clears the token and starts LoginActivity.
        dialog.findViewById(R.id.confirm_button).performClick();
        assertTrue(screen.isFinishing());
        assertNull(user.getToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        user.setAccessToken("token");
        // With no current activity, the 401 ends in a toast whose text contains the status.
        StaffApp.setCurrentActivity(null);
        call(http(401, ""));
        assertNull(user.getToken());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("401"));
        // Neither 401 reached onError.
        assertTrue(errors.isEmpty());
    }
}
