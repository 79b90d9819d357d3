package app.push

import android.content.Context
import android.os.PowerManager
import ui.AppConfig

/**
 * Passed to lazy() in PushNotifier, so the lookup runs only once.
 */
internal object PowerManagerProvider : () -> PowerManager {

    override fun invoke() = AppConfig.appContextProvider.get().getSystemService(Context.POWER_SERVICE) as PowerManager
}
