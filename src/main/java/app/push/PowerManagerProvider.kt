/*
 * Supplies the system PowerManager from the application context, as a function usable as a lazy
 * initializer.
 */
package app.push

import android.content.Context
import android.os.PowerManager
import ui.BaseApplication

internal object PowerManagerProvider : () -> PowerManager {

    override fun invoke() = BaseApplication.appContextProvider.get().getSystemService(Context.POWER_SERVICE) as PowerManager
}
