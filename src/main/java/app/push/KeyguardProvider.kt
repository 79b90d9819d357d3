package app.push

import android.app.KeyguardManager
import android.content.Context
import ui.AppConfig

/**
 * Passed to lazy() in PushNotifier, so the lookup runs only once.
 */
internal object KeyguardProvider : () -> KeyguardManager {

    override fun invoke() = AppConfig.appContextProvider.get().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
}
