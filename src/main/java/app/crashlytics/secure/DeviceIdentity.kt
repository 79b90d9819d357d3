/*
 * Gives each installation one UUID, fixed the first time the object is used and stored in private
 * shared preferences, so later runs read back the same value. On the first run it turns
 * ANDROID_ID, or failing that the telephony device id, into a name-based UUID. It uses a random
 * UUID only when neither id is usable.
 */
package app.crashlytics.secure

import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import java.io.UnsupportedEncodingException
import java.util.UUID
import ui.BaseApplication

object DeviceIdentity {
    private var deviceId: UUID? = null

    val deviceUuid: UUID?
        get() = deviceId

    init {
        try {
            val context = BaseApplication.getInstance()
            val prefs = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE)
            // A stored value always wins, so the id stays stable even if ANDROID_ID or the
            // telephony id later changes.
            val id = prefs.getString("device_id", null)
            if (id != null) {
                deviceId = UUID.fromString(id)
            } else {
                var androidId = Settings.Secure.getString(BaseApplication.getInstance().contentResolver, Settings.Secure.ANDROID_ID)
                var uuid: UUID
                // Fall back to the telephony id when ANDROID_ID is missing or is the value shared by many devices
                if (androidId == null  || androidId.isEmpty() || "9774d56d682e549c" == androidId) {
                    // A SecurityException from the telephony lookup becomes null, which sends the
                    // code to the random UUID branch below.
                    androidId = try { (BaseApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId } catch (e: SecurityException) { null }
                    uuid = if (androidId != null)
                        UUID.nameUUIDFromBytes(androidId.toByteArray(charset("utf8")))
                    else
                        UUID.randomUUID()
                } else {
                    uuid = UUID.nameUUIDFromBytes(androidId.toByteArray(charset("utf8")))
                }
                deviceId = uuid
                // commit() writes synchronously, so the id is persisted before initialization of
                // the object completes.
                prefs.edit().putString("device_id", deviceId.toString()).commit()
            }
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException(e)
        }
    }
}
