/*
 * Decides how an incoming push reaches the user. handlePush drops it when there is no token or
 * when an after-login push arrives without a login, and otherwise hands the model to the
 * application. With the screen on, it shows a toast unless the main or notification screen is on
 * top. With the screen off, it launches the notification screen. A system notification is posted
 * afterwards except on the early returns, and cancelAll clears those notifications.
 */
package app.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.kakao.parking.staff.R
import com.kakao.parking.staff.StaffApp
import com.kakao.parking.staff.data.model.PushModel
import com.kakao.parking.staff.ui.activity.MainActivity
import com.kakao.parking.staff.ui.activity.NotificationActivity
import ui.BaseApplication
import ui.AppUiHelper
import javax.inject.Inject
import app.common.runOnMainThread
import app.log.DebugLog
import app.user.LocalUser
import injection.AppComponent

object PushNotifier {

    /**
     * The injection in init fills this, and the first access to the object runs init, so localUser
     * is set before handlePush reads it.
     */
    @Inject
    lateinit var localUser: LocalUser

    /**
     * Each manager is fetched from its provider on first use and then cached.
     */
    private val notificationManager by lazy(NotificationManagerProvider)
    private val powerManager by lazy(PowerManagerProvider)
    private val keyguardManager by lazy(KeyguardProvider)

    init {
        val component = StaffApp.Companion.getApplicationComponent() as AppComponent
        component.inject(this)
    }

    @JvmStatic
    fun handlePush(pushModel: PushModel) {
        DebugLog.d("PushModel:$pushModel")

        // Without a token the push is ignored entirely, even for types that do not require login.
        if (TextUtils.isEmpty(localUser.token())) return

        // Pushes meant for logged-in users are dropped while not logged in
        if (pushModel.pushType?.afterLogin != false && !localUser.isLoggedIn()) return

        // A null pushType was treated as requiring login by the check above, and the application
        // is told of the push before any display decision is made.
        BaseApplication.appContextProvider.get().onPushReceived(pushModel)

        if (powerManager.isScreenOn) {
            val topActivity = StaffApp.getCurrentActivity()

            val isPickListActivity = topActivity is MainActivity
            val isNotificationActivity = topActivity is NotificationActivity

            // On the notification screen the notification is posted here, and the return below
            // keeps it from being posted twice; on the main screen nothing more is shown.
            if (isNotificationActivity) showNotification(pushModel)
            if (isPickListActivity || isNotificationActivity) return

            // Only an explicit false suppresses the push; a null pushType still gets the toast and
            // the notification.
            if (pushModel.pushType?.notification == false) return

            val message = pushModel.message
            // Toasts must be shown from the main thread.
            runOnMainThread {
                AppUiHelper.showToast(message)
            }
        } else {
            val notificationManager = NotificationManagerCompat.from(BaseApplication.appContextProvider.get())
            // With app notifications disabled, neither the activity nor the notification is shown.
            if (!notificationManager.areNotificationsEnabled()) return

            if (pushModel.pushType?.notification == false) return

            BaseApplication.appContextProvider.get().startActivity(
                Intent(
                    BaseApplication.appContextProvider.get(),
                    NotificationActivity::class.java
                ).apply {
                    // NEW_TASK is needed to start an activity from a non-activity context, and
                    // CLEAR_TASK replaces any existing task with the notification screen.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("push_model", pushModel)
                }
            )
        }

        showNotification(pushModel)
    }

    private fun getSoundUri(): Uri {
        // Builds an android.resource URI from the package name and the raw resource id of the push
        // sound.
        return Uri.parse("android.resource://" + BaseApplication.appContextProvider.get().packageName + "/" + R.raw.push)
    }

    private fun showNotification(pushModel: PushModel) {
        // Channels exist from API 26 on; re-creating an existing channel id does not change its
        // sound or importance, so these settings only take effect when the channel is first
        // created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()

            (BaseApplication.appContextProvider.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).apply {
                createNotificationChannel(
                    NotificationChannel("DEFAULT", AppUiHelper.getStringResource(R.string.actPacketName), NotificationManager.IMPORTANCE_DEFAULT).apply {
                        setSound(getSoundUri(), audioAttributes)
                        enableLights(true)
                    }
                )
            }
        }

        // Request code 0 and FLAG_UPDATE_CURRENT: each push overwrites the intent; with FLAG_ONE_SHOT it can
        // fire only once.
        val pendingIntent = PendingIntent.getActivity(
            BaseApplication.appContextProvider.get(),
            0,
            MainActivity.newIntent(BaseApplication.appContextProvider.get(), pushModel),
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The channel id "DEFAULT" must match the channel created above for the sound and
        // importance to apply on API 26 and later.
        val builder = NotificationCompat.Builder(BaseApplication.appContextProvider.get(), "DEFAULT").apply {
            setSmallIcon(R.drawable.ic_notification)
            // The title is the application label read from the app's own info.
            setContentTitle(BaseApplication.appContextProvider.get().run {
                getString(applicationInfo.labelRes)
            })
            setContentText(pushModel.message)
            setAutoCancel(true)
            setDefaults(NotificationCompat.DEFAULT_LIGHTS)
            // This sound is used below API 26; from API 26 on, the channel's sound applies
            // instead.
            setSound(getSoundUri())
            setContentIntent(pendingIntent)
        }

        // With the fixed id 0, a new push replaces the visible notification instead of adding
        // another.
        notificationManager.notify(0, builder.build())
    }

    @JvmStatic
    fun cancelAll() {
        // Removes every notification this app has posted; PickListPresenter.onStart calls it.
        notificationManager.cancelAll()
    }
}
