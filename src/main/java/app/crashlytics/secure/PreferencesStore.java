/*
 * Thin wrapper over a private SharedPreferences file named at construction, giving subclasses
 * typed reads and writes. One editor is created up front and reused for every put. Each put calls
 * apply right away, so the in-memory values change immediately while the disk write happens in the
 * background.
 */
package app.crashlytics.secure;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Map;

public class PreferencesStore {

    private final String prefsName;

    private final SharedPreferences.Editor editor;

    private final SharedPreferences prefs;

    protected PreferencesStore(Context context, String name) {
        prefsName = name;
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    protected final boolean getBoolean(String key, boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }

    protected final int getUniqueCode() {
        // Returns -1 when no code has been stored.
        return this.prefs.getInt("parking_lot_uniq_code", -1);
    }

    protected final String getString(String key) {
        return this.prefs.getString(key, null);
    }

    protected final void putBoolean(String key, boolean value) {
        this.editor.putBoolean(key, value);
        this.editor.apply();
    }

    /**
     * Takes the value before the key, unlike the other setters.
     */
    protected final void putInt(int value, String key) {
        this.editor.putInt(key, value);
        this.editor.apply();
    }

    protected final void putString(String key, String value) {
        this.editor.putString(key, value);
        this.editor.apply();
    }

    @Override
    public final String toString() {
        // Builds the name, a slash, then each entry as key:value followed by a comma and a space.
        // For example, name p holding a=1 gives "p/a:1, ", and an empty file gives "p/".
        StringBuilder stringBuilder = new StringBuilder(this.prefsName);
        stringBuilder.append('/');
        Map all = this.prefs.getAll();
        Iterator it = all.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            stringBuilder.append((String) entry.getKey());
            stringBuilder.append(":");
            stringBuilder.append(entry.getValue());
            stringBuilder.append(", ");
        }
        return stringBuilder.toString();
    }
}
