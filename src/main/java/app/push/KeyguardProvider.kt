/*
 * Supplies the system KeyguardManager from the application context, as a function usable as a lazy
 * initializer.
 */
package app.push

import android.app.KeyguardManager
import android.content.Context
import ui.BaseApplication

internal object KeyguardProvider : () -> KeyguardManager {

    override fun invoke() = BaseApplication.appContextProvider.get().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
}
