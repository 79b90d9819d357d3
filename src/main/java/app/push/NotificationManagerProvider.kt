/*
 * Supplies the system NotificationManager from the application context, as a function usable as a
 * lazy initializer.
 */
package app.push

import android.app.NotificationManager
import android.content.Context
import ui.BaseApplication

internal object NotificationManagerProvider : () -> NotificationManager {

    override fun invoke() = BaseApplication.appContextProvider.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
