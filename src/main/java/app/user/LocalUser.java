package app.user;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.kakao.parking.staff.data.model.ParkOwner;
import com.kakao.parking.staff.data.model.ParkOwnerAccount;
import com.kakao.parking.staff.data.model.ParkStaffRole;
import com.kakao.parking.staff.data.model.ParkStaffState;

import app.crashlytics.secure.PreferencesStore;

/**
 * The signed-in user's state, kept in SharedPreferences with one key per meaning: what a login
 * writes is what the request header, the push handling and the token registration read, and what
 * logout clears. Every instance reads the same preferences file.
 */
public final class LocalUser extends PreferencesStore {

    private static final String PREFS_NAME = "local_user";

    private static final String KEY_TOKEN = "auth_token";
    private static final String KEY_ID = "id";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_LOGIN_ID = "login_id";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_ROLE = "role";
    private static final String KEY_STATE = "state";
    private static final String KEY_OWNER_INFO = "owner_info";
    private static final String KEY_COMPANY_NAME = "company_name";
    private static final String KEY_PUSH_RECEPTION = "push_reception";
    // The same key that PreferencesStore.getUniqueCode reads.
    private static final String KEY_PARKING_LOT_ID = "parking_lot_uniq_code";
    private static final String KEY_PARKING_LOT_NAME = "parking_lot_name";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_AUTO_LOGIN = "auto_login";
    private static final String KEY_LOGGED_OUT = "logged_out";
    private static final String KEY_PUSH_TOKEN = "push_token";
    private static final String KEY_TOKEN_REGISTERED = "push_token_registered";
    private static final String KEY_ENTRY_CHECKED = "entry_checked";

    public LocalUser(Context context) {
        super(context, PREFS_NAME);
    }

    // The auth token: sent as the authorization header and required for pushes.

    public final String getToken() {
        return getString(KEY_TOKEN);
    }

    public final String token() {
        return getToken();
    }

    public final void setAccessToken(String token) {
        putString(KEY_TOKEN, token);
        // A new token starts a session, so the mark of an earlier logout goes.
        if (token != null) {
            putBoolean(KEY_LOGGED_OUT, false);
        }
    }

    public final void setAuthToken(String token) {
        setAccessToken(token);
    }

    public final void setRefreshToken(String token) {
        putString(KEY_REFRESH_TOKEN, token);
    }

    public final boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken()) && !getBoolean(KEY_LOGGED_OUT, false);
    }

    public final void setLoggedOut(boolean loggedOut) {
        putBoolean(KEY_LOGGED_OUT, loggedOut);
    }

    public final void setAutoLogin(boolean autoLogin) {
        putBoolean(KEY_AUTO_LOGIN, autoLogin);
    }

    /**
     * An account can only be logged out of with a stored token.
     */
    public final boolean hasToken() {
        return !TextUtils.isEmpty(getToken());
    }

    // The account: owner or staff id, names and phone.

    public final void setId(int id) {
        putInt(id, KEY_ID);
    }

    public final void setStaffId(int id) {
        setId(id);
    }

    public final void setUsername(String name) {
        putString(KEY_USER_NAME, name);
    }

    public final void setUserName(String name) {
        setUsername(name);
    }

    public final void setLoginId(String loginId) {
        putString(KEY_LOGIN_ID, loginId);
    }

    public final String getPhoneNumber() {
        return getString(KEY_PHONE);
    }

    public final void setPhone(String phone) {
        putString(KEY_PHONE, phone);
    }

    public final void setRole(ParkStaffRole role) {
        putString(KEY_ROLE, role == null ? null : role.name());
    }

    public final void setState(ParkStaffState state) {
        putString(KEY_STATE, state == null ? null : state.name());
    }

    public final void setCompanyName(String companyName) {
        putString(KEY_COMPANY_NAME, companyName);
    }

    public final boolean getPushReception() {
        return getBoolean(KEY_PUSH_RECEPTION, false);
    }

    public final void setPushReception(boolean pushReception) {
        putBoolean(KEY_PUSH_RECEPTION, pushReception);
    }

    /**
     * Owner info is kept only for an owner session; null clears it, which makes this a staff
     * session.
     */
    public final void setOwnerInfo(ParkOwner owner) {
        putString(KEY_OWNER_INFO, owner == null ? null : new Gson().toJson(owner));
    }

    public final boolean isOwner() {
        return getString(KEY_OWNER_INFO) != null;
    }

    /**
     * Stores an owner login: the token, the account and the owner info that marks the session as
     * an owner's.
     */
    public final void saveOwnerAccount(ParkOwnerAccount account) {
        setAccessToken(account.getAuthToken());
        setId(account.getId());
        setLoginId(account.getLoginId());
        setPushReception(account.getPushReception());
        ParkOwner owner = account.getParkOwner();
        if (owner != null) {
            setUsername(owner.getName());
            setCompanyName(owner.getTitle());
            setPhone(owner.getPhone());
        }
        setOwnerInfo(owner);
    }

    // The selected parking lot; -1 when none is selected.

    public final int getParkingLotId() {
        return getUniqueCode();
    }

    public final void setParkingLotId(int parkingLotId) {
        putInt(parkingLotId, KEY_PARKING_LOT_ID);
    }

    public final void select(int parkingLotId) {
        setParkingLotId(parkingLotId);
    }

    public final void setParkingLotName(String name) {
        putString(KEY_PARKING_LOT_NAME, name);
    }

    // The push token and whether the server has it.

    public final String getGcmToken() {
        return getString(KEY_PUSH_TOKEN);
    }

    public final void setGcmToken(String token) {
        putString(KEY_PUSH_TOKEN, token);
    }

    public final void setDeviceToken(String token) {
        setGcmToken(token);
    }

    public final void setTokenRegistered(boolean registered) {
        putBoolean(KEY_TOKEN_REGISTERED, registered);
    }

    /**
     * True once the server has accepted the stored push token; RegistrationIntentService sends a
     * token again only when it changed or this is false.
     */
    public final boolean isTokenRegistered() {
        return getBoolean(KEY_TOKEN_REGISTERED, false);
    }

    // The permission guide shown before the first use; logout keeps it.

    public final void markEntryChecked() {
        putBoolean(KEY_ENTRY_CHECKED, true);
    }

    public final boolean isEntryChecked() {
        return getBoolean(KEY_ENTRY_CHECKED, false);
    }
}
