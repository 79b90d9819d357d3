/*
 * Outgoing HTTP requests are decorated here and the server endpoints are declared. The static
 * initializer passes the INSTANCE singleton to the application component's inject method, so
 * loading StaffApi needs StaffApp.onCreate to have stored that component first. intercept rebuilds
 * each request with a token-based authorization header when LocalUser holds a token, an Accept
 * header, a User-Agent built from app and device details, and Connection: Close, then hands it to
 * the chain. The nested interfaces declare paths, verbs, path parameters and bodies for pick, app
 * info, auth and parking-lot calls, each returning an RxJava Observable.
 */
package com.kakao.parking.staff.data.remote;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.text.TextUtils;

import com.kakao.parking.staff.StaffApp;
import com.kakao.parking.staff.data.model.AppInfo;
import com.kakao.parking.staff.data.model.CommuteRequest;
import com.kakao.parking.staff.data.model.EnvRequest;
import com.kakao.parking.staff.data.model.LoginOwnerRequest;
import com.kakao.parking.staff.data.model.LoginStaffRequest;
import com.kakao.parking.staff.data.model.OtpVerifyRequest;
import com.kakao.parking.staff.data.model.ParkOwnerAccount;
import com.kakao.parking.staff.data.model.ParkOwnerAccountWrapper;
import com.kakao.parking.staff.data.model.ParkStaff;
import com.kakao.parking.staff.data.model.ParkStaffWrapper;
import com.kakao.parking.staff.data.model.ParkingLotRecommend;
import com.kakao.parking.staff.data.model.PickDateRequest;
import com.kakao.parking.staff.data.model.PickListResponse;
import com.kakao.parking.staff.data.model.PickResponse;
import com.kakao.parking.staff.data.model.RecommendStateRequest;
import com.kakao.parking.staff.data.model.RegisterTokenRequest;
import com.kakao.parking.staff.data.model.ResetPasswordRequest;
import com.kakao.parking.staff.data.model.SendOtpRequest;
import com.kakao.parking.staff.data.model.SetPushRequest;
import com.kakao.parking.staff.data.model.SignUpRequest;

import injection.AppComponent;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

import ui.BaseApplication;

import app.user.LocalUser;

import app.util.ApiClient;

public final class StaffApi extends ApiClient {

    /**
     * Read on every intercept call; a null value makes intercept throw before any request goes
     * out.
     */
    @Inject
    public static LocalUser localUser;

    /**
     * Static initializers run in textual order, so INSTANCE exists before the static block at the
     * end passes it to inject.
     */
    public static final StaffApi INSTANCE = new StaffApi();

    private StaffApi() {
    }

    /**
     * OkHttp Request objects are immutable, so the request is copied into a builder, changed
     * there, and the rebuilt request is sent on.
     */
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        // The builder is null only if the chain yields no request; each header step is then
        // skipped and proceed receives null.
        Request.Builder requestBuilder = request != null ? request.newBuilder() : null;
        if (localUser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("localUser");
            throw null;
        }

        // TextUtils.isEmpty is true for null or an empty string, so no authorization header is
        // sent without a token; a token abc gives the value Token abc.
        if (!TextUtils.isEmpty(localUser.getToken()) && requestBuilder != null) {
            // The local variable shadows the field and re-reads it with the same null check.
            LocalUser localUser = StaffApi.localUser;
            if (localUser == null) {
                Intrinsics.throwUninitializedPropertyAccessException("localUser");
                throw null;
            }
            // addHeader appends, so for calls such as normalizeOwner that pass their own
            // authorization header, the request carries both values.
            requestBuilder.addHeader("authorization", "Token " + localUser.getToken());
        }

        if (requestBuilder != null) {
            requestBuilder.addHeader("Accept", "application/json");
        }
        if (requestBuilder != null) {
            // Removed first so the custom value below is the only User-Agent on the request.
            requestBuilder.removeHeader("User-Agent");
        }
        if (requestBuilder != null) {
            BaseApplication appConfig = BaseApplication.getInstance();
            // With version 1.0, Android release 11 and model X1 the value is
            // AcmeParkingStaff;1.0;Android;11;X1;real; including the trailing semicolon.
            StringBuilder userAgentBuilder = new StringBuilder();
            userAgentBuilder.append("AcmeParkingStaff;");
            userAgentBuilder.append(appConfig.versionName());
            userAgentBuilder.append(";");
            userAgentBuilder.append("Android");
            userAgentBuilder.append(";");
            userAgentBuilder.append(Build.VERSION.RELEASE);
            userAgentBuilder.append(";");
            userAgentBuilder.append(Build.MODEL);
            userAgentBuilder.append(";real;");
            String userAgent = userAgentBuilder.toString();

            requestBuilder.addHeader("User-Agent", userAgent);
        }
        if (requestBuilder != null) {
            // header replaces any existing Connection value rather than appending another one.
            requestBuilder.header("Connection", "Close");
        }
        Response response = chain.proceed(requestBuilder != null ? requestBuilder.build() : null);
        // Throws if proceed returns null instead of returning null from intercept.
        Intrinsics.checkNotNullExpressionValue(response, "chain.proceed(builder?.build())");
        return response;
    }

    /**
     * Pick calls identify a pick by the token path segment; the list call uses a numeric lot id,
     * and the paths mix v1, v2 and v3 prefixes.
     */
    public interface PickAPI {

        @Headers({"Content-Type: application/json"})
        @PUT("/partner/api/v1/picks/{token}/enter")
        public abstract Observable<Void> enterPick(@Path("token") String token, @Body PickDateRequest pickDateRequest);

        @Headers({"Content-Type: application/json"})
        @PUT("/partner/api/v1/picks/{token}/exit")
        public abstract Observable<Void> exitPick(@Path("token") String token, @Body PickDateRequest pickDateRequest);

        @GET("/partner/api/v2/picks/{token}")
        public abstract Observable<PickResponse> getPick(@Path("token") String token);

        @GET("/partner/api/v3/parks/{parking_lot_id}/picks")
        public abstract Observable<PickListResponse> getPickList(@Path("parking_lot_id") int parkingLotId);

        /**
         * Declares a JSON content type but sends no body; only the token selects the pick.
         */
        @Headers({"Content-Type: application/json"})
        @PUT("/partner/api/v1/picks/{token}/use")
        public abstract Observable<Void> useTicket(@Path("token") String token);
    }

    public interface AppInfoAPI {

        @GET("/partner/api/v1/app_info")
        public abstract Observable<AppInfo> getAppInfo();

        @Headers({"Content-Type: application/json"})
        @POST("/partner/api/v1/app_info/env")
        public abstract Observable<Void> postEnv(@Body EnvRequest envRequest);
    }

    /**
     * Owner and staff calls mostly come in pairs. PUT /partner/api/v1/owner backs
     * registerPushTokenOwner, resetOwnerPassword and setOwnerPush, and PUT /partner/api/v1/staff
     * backs three staff PUT methods, so these differ only by body type and optional header.
     */
    public interface AuthAPI {

        @Headers({"Content-Type: application/json"})
        @PUT("/partner/api/v1/staff/toggle")
        public abstract Observable<Void> changeCommute(@Body CommuteRequest commuteRequest);

        @Headers({"Content-Type: application/json"})
        @POST("/partner/api/v1/owner/login")
        public abstract Observable<ParkOwnerAccount> loginOwner(@Body ParkOwnerAccountWrapper<LoginOwnerRequest> parkOwnerAccountWrapper);

        @Headers({"Content-Type: application/json"})
        @POST("/partner/api/v1/staff/login")
        public abstract Observable<ParkStaff> loginStaff(@Body ParkStaffWrapper<LoginStaffRequest> parkStaffWrapper);

        @Headers({"Content-Type: application/json"})
        @POST("/partner/api/v1/owner/logout")
        public abstract Observable<Void> logoutOwner();

        @Headers({"Content-Type: application/json"})
        @POST("/partner/api/v1/staff/logout")
        public abstract Observable<Void> logoutStaff();

        /**
         * The caller passes the authorization value; the interceptor may append its own
         * stored-token value as well.
         */
        @Headers({"Content-Type: application/json"})
        @POST("/partner/api/v1/owner/normalize")
        public abstract Observable<ParkOwnerAccount> normalizeOwner(@Header("authorization") String authorization, @Body ParkOwnerAccountWrapper<ResetPasswordRequest> parkOwnerAccountWrapper);

        @Headers({"Content-Type: application/json"})
        @PUT("/partner/api/v1/owner")
        public abstract Observable<Void> registerPushTokenOwner(@Body RegisterTokenRequest registerTokenRequest);

        @Headers({"Content-Type: application/json"})
        @PUT("/partner/api/v1/staff")
        public abstract Observable<Void> registerPushTokenStaff(@Body RegisterTokenRequest registerTokenRequest);

        @GET("/partner/api/v1/staff")
        public abstract Observable<ParkStaff> requestMe();

        @Headers({"Content-Type: application/json"})
        @PUT("/partner/api/v1/owner")
        public abstract Observable<ParkOwnerAccount> resetOwnerPassword(@Header("authorization") String authorization, @Body ParkOwnerAccountWrapper<ResetPasswordRequest> parkOwnerAccountWrapper);

        @PUT("/partner/api/v1/staff")
        public abstract Observable<ParkStaff> resetStaffPassword(@Header("authorization") String authorization, @Body ParkStaffWrapper<ResetPasswordRequest> parkStaffWrapper);

        @Headers({"Content-Type: application/json"})
        @POST("/partner/api/v1/staff/send_otp")
        public abstract Observable<Void> sendOtp(@Body SendOtpRequest sendOtpRequest);

        @PUT("/partner/api/v1/owner")
        public abstract Observable<ParkOwnerAccount> setOwnerPush(@Body ParkOwnerAccountWrapper<SetPushRequest> parkOwnerAccountWrapper);

        @PUT("/partner/api/v1/staff")
        public abstract Observable<ParkStaff> setStaffPush(@Body ParkStaffWrapper<SetPushRequest> parkStaffWrapper);

        @Headers({"Content-Type: application/json"})
        @POST("/partner/api/v1/staff/sign_up")
        public abstract Observable<ParkStaff> signUp(@Body ParkStaffWrapper<SignUpRequest> parkStaffWrapper);

        @Headers({"Content-Type: application/json"})
        @POST("/partner/api/v1/staff/normalize")
        public abstract Observable<ParkStaff> verifyOtp(@Body ParkStaffWrapper<OtpVerifyRequest> parkStaffWrapper);
    }

    public interface ParkingLotAPI {

        /**
         * A GET that declares a JSON content type while sending no body.
         */
        @GET("/partner/api/v2/parks")
        @Headers({"Content-Type: application/json"})
        public abstract Observable<List<ParkingLotRecommend>> getParkingLotList();

        /**
         * The lot id fills the path and a RecommendStateRequest forms the body.
         */
        @Headers({"Content-Type: application/json"})
        @PUT("/partner/api/v2/parks/{parking_lot_id}")
        public abstract Observable<Void> updateRecommendState(@Path("parking_lot_id") int parkingLotId, @Body RecommendStateRequest recommendStateRequest);
    }

    static {
        // Throws if the component is not stored yet.
        AppComponent appComponent = StaffApp.Companion.getApplicationComponent();

        // Runs once on first use of StaffApi; if the component is missing, the exception fails
        // class initialization, and later uses of StaffApi then hit NoClassDefFoundError.
        appComponent.inject(INSTANCE);
    }
}
