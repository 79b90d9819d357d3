package app.push

import android.app.NotificationManager
import android.content.Context
import ui.AppConfig

/**
 * Passed to lazy() in PushNotifier, so the lookup runs only once.
 */
internal object NotificationManagerProvider : () -> NotificationManager {

    override fun invoke() = AppConfig.appContextProvider.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
