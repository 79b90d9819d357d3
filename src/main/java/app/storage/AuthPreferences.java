package app.storage;

import android.content.Context;

import app.crashlytics.secure.PreferencesStore;

/**
 * Login-screen values kept on the device across sessions: logout does not clear them.
 */
public final class AuthPreferences extends PreferencesStore {

    private static final String PREFS_NAME = "auth_preferences";

    private static final String KEY_SAVED_PHONE = "saved_phone";

    public AuthPreferences(Context context) {
        super(context, PREFS_NAME);
    }

    /**
     * The owner id remembered by the login screen; null when none is remembered.
     */
    public final String getSavedPhone() {
        return getString(KEY_SAVED_PHONE);
    }

    public final void setSavedPhone(String savedPhone) {
        putString(KEY_SAVED_PHONE, savedPhone);
    }
}
