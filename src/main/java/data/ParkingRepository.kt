/*
 * Wraps every server call the app makes into one method that builds the request body and hands it
 * to one of four injected API services, returning that service's Observable as is. The login,
 * password, OTP, sign-up and push calls put their body inside an owner or staff wrapper that
 * matches the account type of the answer. The pick, app info and parking lot calls send their
 * bodies bare. The one shared helper, authorization, turns an optional raw token into the header
 * value for the three password calls. The user store is only held and handed out.
 */
package data

import android.os.Build
import app.user.LocalUser
import com.kakao.parking.staff.data.model.AppInfo
import com.kakao.parking.staff.data.model.EnvRequest
import com.kakao.parking.staff.data.model.LoginOwnerRequest
import com.kakao.parking.staff.data.model.LoginStaffRequest
import com.kakao.parking.staff.data.model.ModelKt
import com.kakao.parking.staff.data.model.OtpVerifyRequest
import com.kakao.parking.staff.data.model.ParkOwnerAccount
import com.kakao.parking.staff.data.model.ParkOwnerAccountWrapper
import com.kakao.parking.staff.data.model.ParkStaff
import com.kakao.parking.staff.data.model.ParkStaffWrapper
import com.kakao.parking.staff.data.model.ParkingLotRecommend
import com.kakao.parking.staff.data.model.PickDateRequest
import com.kakao.parking.staff.data.model.PickListResponse
import com.kakao.parking.staff.data.model.PickResponse
import com.kakao.parking.staff.data.model.RecommendStateRequest
import com.kakao.parking.staff.data.model.RegisterTokenRequest
import com.kakao.parking.staff.data.model.ResetPasswordRequest
import com.kakao.parking.staff.data.model.SendOtpRequest
import com.kakao.parking.staff.data.model.SetPushRequest
import com.kakao.parking.staff.data.model.SignUpRequest
import com.kakao.parking.staff.data.remote.StaffApi
import rx.Observable
import ui.BaseApplication
import java.util.Date
import javax.inject.Inject

/**
 * The data manager every presenter talks to: each call is one StaffApi request, answered as an
 * Observable of its model; the stored user state comes from the one user store.
 */
class ParkingRepository @Inject constructor(
    private val authApi: StaffApi.AuthAPI,
    private val pickApi: StaffApi.PickAPI,
    private val appInfoApi: StaffApi.AppInfoAPI,
    private val parkingLotApi: StaffApi.ParkingLotAPI,
    private val localUser: LocalUser
) {

    /**
     * Hands out the same LocalUser the repository was built with, so callers read and write the
     * one store it shares.
     */
    fun localUser(): LocalUser = localUser

    /**
     * Owner login is by login id; staff log in by phone in loginWithPhone, and each answer comes
     * back as its own account model.
     */
    fun login(loginId: String, password: String): Observable<ParkOwnerAccount> =
        authApi.loginOwner(ParkOwnerAccountWrapper(LoginOwnerRequest(loginId, password)))

    /**
     * The phone goes to the server as given, hyphens and all, unlike registerStaff, which strips
     * them.
     */
    fun loginWithPhone(phone: String, password: String): Observable<ParkStaff> =
        authApi.loginStaff(ParkStaffWrapper(LoginStaffRequest(phone, password)))

    /**
     * Owner first login: the auth token handed out by the refused login authorizes the change.
     */
    fun setInitialPassword(authToken: String?, newPassword: String): Observable<ParkOwnerAccount> =
        authApi.normalizeOwner(authorization(authToken), ParkOwnerAccountWrapper(ResetPasswordRequest(null, newPassword)))

    /**
     * A null token sends no explicit header, so the stored one of the signed-in user is used.
     */
    fun changeOwnerPassword(authToken: String?, oldPassword: String?, newPassword: String): Observable<ParkOwnerAccount> =
        authApi.resetOwnerPassword(authorization(authToken), ParkOwnerAccountWrapper(ResetPasswordRequest(oldPassword, newPassword)))

    /**
     * The staff counterpart of changeOwnerPassword: the same ResetPasswordRequest and token
     * handling, but in a staff wrapper, with a ParkStaff answer.
     */
    fun changeStaffPassword(authToken: String?, oldPassword: String?, newPassword: String): Observable<ParkStaff> =
        authApi.resetStaffPassword(authorization(authToken), ParkStaffWrapper(ResetPasswordRequest(oldPassword, newPassword)))

    /**
     * Only the phone is sent; the answer has no body, and verifyOtp later pairs the same phone
     * with the code the user typed.
     */
    fun requestOtp(phone: String): Observable<Void> =
        authApi.sendOtp(SendOtpRequest(phone))

    /**
     * A successful check answers with the staff account, as login does.
     */
    fun verifyOtp(phone: String, otpSecret: String): Observable<ParkStaff> =
        authApi.verifyOtp(ParkStaffWrapper(OtpVerifyRequest(phone, otpSecret)))

    /**
     * The phone arrives as formatted on screen; it is sent in digits, as login and OTP send it.
     * The sign-up screen only goes on once the terms are agreed to.
     */
    fun registerStaff(phone: String, parkingLotUniqCode: String, username: String, password: String): Observable<ParkStaff> =
        authApi.signUp(ParkStaffWrapper(SignUpRequest(phone.replace("-", ""), parkingLotUniqCode, username, password, 1)))

    /**
     * The logout calls: their answers only end the session on the caller's side.
     */
    fun logoutOwner(): Observable<Void> = authApi.logoutOwner()

    /**
     * Same as logoutOwner, against the staff endpoint.
     */
    fun logoutStaff(): Observable<Void> = authApi.logoutStaff()

    /**
     * The flag goes in a SetPushRequest, and the updated owner account comes back.
     */
    fun setOwnerPushReception(enabled: Boolean): Observable<ParkOwnerAccount> =
        authApi.setOwnerPush(ParkOwnerAccountWrapper(SetPushRequest(enabled)))

    fun setStaffPushReception(enabled: Boolean): Observable<ParkStaff> =
        authApi.setStaffPush(ParkStaffWrapper(SetPushRequest(enabled)))

    /**
     * Owner and staff registration send the same push type constant with the token; only the
     * endpoint differs.
     */
    fun registerOwnerToken(pushToken: String): Observable<Void> =
        authApi.registerPushTokenOwner(RegisterTokenRequest(ModelKt.ANDROID_PUSH_TYPE, pushToken))

    fun registerStaffToken(pushToken: String): Observable<Void> =
        authApi.registerPushTokenStaff(RegisterTokenRequest(ModelKt.ANDROID_PUSH_TYPE, pushToken))

    /**
     * The pick token picks the record in the path; the caller chooses the time, sent in a
     * PickDateRequest, and exitParking does the same for the exit.
     */
    fun enterParking(pickToken: String, date: Date): Observable<Void> =
        pickApi.enterPick(pickToken, PickDateRequest(date))

    fun exitParking(pickToken: String, date: Date): Observable<Void> =
        pickApi.exitPick(pickToken, PickDateRequest(date))

    /**
     * Only the pick token is sent, with no body.
     */
    fun usePass(pickToken: String): Observable<Void> = pickApi.useTicket(pickToken)

    fun loadPick(pickToken: String): Observable<PickResponse> = pickApi.getPick(pickToken)

    /**
     * The lot id selects which picks are listed.
     */
    fun getPickList(parkingLotId: Int): Observable<PickListResponse> = pickApi.getPickList(parkingLotId)

    fun getAppInfo(): Observable<AppInfo> = appInfoApi.getAppInfo()

    /**
     * The caller supplies carrier, network type and language, while the device model, OS release
     * and app version are read here. versionName throws IllegalStateException if the package is
     * not found, and getInstance throws before the application's onCreate.
     */
    fun sendNetworkInfo(carrierName: String, networkType: String, languageCode: String): Observable<Void> =
        appInfoApi.postEnv(
            EnvRequest(
                Build.MODEL,
                "Android",
                Build.VERSION.RELEASE,
                BaseApplication.getInstance().versionName(),
                carrierName,
                networkType,
                languageCode
            )
        )

    /**
     * No arguments: the server decides which lots come back.
     */
    fun fetchParkingLots(): Observable<List<ParkingLotRecommend>> = parkingLotApi.getParkingLotList()

    /**
     * The lot id goes in the path and the new state in a RecommendStateRequest.
     */
    fun updateRecommendState(parkingLotId: Int, recommendState: Boolean): Observable<Void> =
        parkingLotApi.updateRecommendState(parkingLotId, RecommendStateRequest(recommendState))

    /**
     * "abc" becomes "Token abc"; a null token stays null instead of turning into "Token null".
     */
    private fun authorization(authToken: String?): String? = authToken?.let { "Token $it" }
}
