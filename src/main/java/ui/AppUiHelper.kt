/*
 * Gathers app-wide UI helpers: toasts and string lookup through the application context, phone
 * number autofill behind a runtime permission, and a debug menu whose items open sample dialogs,
 * error screens, date pickers and toasts. The date flows chain callbacks: a picker passes the
 * chosen Date to EntryConfirmAction or ExitConfirmAction, which opens a StaffDialog with
 * EntryTimeSubmit or ExitTimeSubmit as its action, and that action toasts the formatted time. Each
 * debug listener captures its activity, so it should live no longer than that activity's menu.
 */
package ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.EditText
import app.input.hide
import com.kakao.parking.staff.R
import com.kakao.parking.staff.ui.custom.ErrorLayout
import app.ui2.DateTimePickerDialog
import app.ui2.ErrorType
import app.ui2.PickerMode
import app.ui2.StaffDialog
import app.ui2.StaffToast
import app.util.DateFormatter
import app.util.SessionManager
import app.common.runOnUiThread
import app.permission.PermissionChecker
import java.util.Date

object AppUiHelper {

    /**
     * No-op callback for APIs that require a () -> Unit but have nothing to do.
     */
    object EmptyAction : () -> Unit {
        override fun invoke() {}
    }

    /**
     * Passed as a dialog action so the debug menu can show that the confirm callback fired.
     */
    object ConfirmOkAction : () -> Unit {
        override fun invoke() { showToast("확인 OK") }
    }

    /**
     * Receives the Date picked in the exit picker and opens a confirmation dialog whose action is
     * an ExitTimeSubmit bound to that same date.
     */
    class ExitConfirmAction(activity: Activity) : (Date) -> Unit {

        private val activity = activity

        override fun invoke(date: Date) {
            StaffDialog(activity, null, "정말 출차 처리 하시겠습니까?", null, false, true, null, null, 474)
                .show(ExitTimeSubmit(date))
        }
    }

    /**
     * Entry counterpart of ExitConfirmAction, binding the picked date into an EntryTimeSubmit.
     */
    class EntryConfirmAction(activity: Activity) : (Date) -> Unit {

        private val activity = activity

        override fun invoke(date: Date) {
            StaffDialog(activity, null, "정말 입차 처리 하시겠습니까?", null, false, true, null, null, 474)
                .show(EntryTimeSubmit(date))
        }
    }

    /**
     * The toast is built and shown inside runOnUiThread from the application context, so callers
     * on background threads, such as Rx subscribers, can use it.
     */
    @JvmStatic
    fun showToast(message: String) {
        runOnUiThread {
            val toast = BaseApplication.appContextProvider.get().makeToast()
            toast.setText(message)
            toast.show()
        }
    }

    /**
     * Resolved against the application context rather than an activity, so it works without any
     * screen being open.
     */
    @JvmStatic
    fun getStringResourceAlt(resText: Int): String =
        BaseApplication.appContextProvider.get().getString(resText)

    @JvmStatic
    fun getStringResource(resText: Int): String =
        BaseApplication.appContextProvider.get().getString(resText)

    @JvmStatic
    fun getString(resText: Int): String =
        BaseApplication.appContextProvider.get().getString(resText)

    /**
     * 디버그 메뉴에 디버그 항목 추가
     */
    @JvmStatic
    fun addDebugMenuItems(activity: Activity, menu: Menu) {
        // Items appear in the order they are added; each gets its own listener instance, and each
        // listener returns true to mark the click handled.
        menu.add("로그아웃")?.setOnMenuItemClickListener(LogoutMenuListener())
        menu.add("팝업 타이틀Y,내용Y")?.setOnMenuItemClickListener(PopupTitleYContentYListener(activity))
        menu.add("팝업 타이틀N,내용Y")?.setOnMenuItemClickListener(PopupTitleNContentYListener(activity))
        menu.add("팝업 타이틀Y,내용Y,고객센터Y")?.setOnMenuItemClickListener(PopupTitleYContentYCustomerCenterListener(activity))

        menu.add("팝업 확인 버튼 Listener 처리")?.setOnMenuItemClickListener(PopupConfirmButtonListener(activity))
        menu.add("에러화면 1")?.setOnMenuItemClickListener(NetworkErrorScreenListener(activity))
        menu.add("에러화면 2")?.setOnMenuItemClickListener(UnknownErrorScreenListener(activity))

        menu.add("입차시간 입력 설정")?.setOnMenuItemClickListener(EntryTimeInputListener(activity))
        menu.add("출차시간 입력 설정")?.setOnMenuItemClickListener(ExitTimeInputListener(activity))

        menu.add("팝업 확인, 취소 버튼")?.setOnMenuItemClickListener(PopupConfirmCancelListener(activity))

        menu.add("입차 토스트")?.setOnMenuItemClickListener(ParkingToastListener(activity))
    }


    @JvmStatic
    fun fillPhoneNumberWithPermission(
        permissionChecker: PermissionChecker,
        editText: EditText,
        setText: Boolean,
        onFillCompleted: ((result: Boolean) -> Unit)?
    ) {
        // From Android 11 (API R), reading the line number requires READ_PHONE_NUMBERS; older
        // versions require READ_PHONE_STATE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            Manifest.permission.READ_PHONE_NUMBERS
        else
            Manifest.permission.READ_PHONE_STATE
        if (permissionChecker.hasPermission(permission)) {
            readPhoneNumber(editText, setText, onFillCompleted)
        } else {
            // Only a granted result fills the field; on denial nothing happens and onFillCompleted
            // is not called.
            permissionChecker.requestPermission(permission).subscribe {
                if (it) readPhoneNumber(editText, setText, onFillCompleted)
            }
        }
    }

    /**
     * Normalizes the SIM line number to a local form and writes it into editText; onFillCompleted
     * is called only with true, and only when a number was written. A null, empty or
     * otherwise-formatted number returns silently, leaving the field untouched.
     */
    private fun readPhoneNumber(
        editText: EditText,
        setText: Boolean,
        onFillCompleted: ((result: Boolean) -> Unit)?
    ) {
        // The field is enabled or disabled before any lookup, so this holds even when no number is
        // found.
        editText.isEnabled = setText
        val telephonyManager = BaseApplication.appContextProvider.get().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val phoneNumber = telephonyManager.line1Number ?: return
        if (TextUtils.isEmpty(phoneNumber)) {
            return
        } else if (phoneNumber.startsWith("+82")) {
            val concatPhone = phoneNumber.substring(3)
            editText.setText("0$concatPhone")
        } else if (phoneNumber.startsWith("01")) {
            editText.setText(phoneNumber)
        } else return
        onFillCompleted?.invoke(true)
    }

    /**
     * Skips the permission check; line1Number throws SecurityException without the phone
     * permission, so callers must already hold it.
     */
    fun fillPhoneNumber(editText: EditText, readPhone: Boolean, onFillCompleted: ((result: Boolean) -> Unit)?) = readPhoneNumber(editText, readPhone, onFillCompleted)

    /**
     * Used as the retry action of the network error screen; it hides the layout it was built with.
     */
    class ErrorLayoutResetAction(errorLayout: ErrorLayout) : () -> Unit {
        private val errorLayout = errorLayout

        override fun invoke() {
            errorLayout.hide()
        }
    }

    /**
     * Used as the retry action of the unknown error screen, doing the same hide on its own layout.
     */
    class ErrorLayoutClearAction(errorLayout: ErrorLayout) : () -> Unit {
        private val errorLayout = errorLayout

        override fun invoke() {
            errorLayout.hide()
        }
    }

    /**
     * Lays the error screen over the activity's content; its button hides it again.
     */
    private fun showErrorScreen(activity: Activity, errorType: ErrorType, retry: (ErrorLayout) -> () -> Unit) {
        val errorLayout = ErrorLayout(activity, null)
        errorLayout.setBackgroundResource(R.color.white)
        // The layout is added as a full-size content view on top of the existing content, with a
        // white background so the screen beneath is covered.
        activity.addContentView(errorLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The retry factory receives this exact layout, so the action it returns hides the same
        // instance that was just added.
        errorLayout.setRetryListener(retry(errorLayout))
        errorLayout.showError(errorType)
    }

    class LogoutMenuListener : MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            // Consumes the click after ending the session through SessionManager.
            SessionManager.logout()
            return true
        }
    }

    /**
     * Dialog samples pass null to show, so they have no confirm action; the captions and numeric
     * arguments differ per sample.
     */
    class PopupTitleYContentYListener(private val activity: Activity) : MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            StaffDialog(activity, "타이틀", "내용", null, false, false, null, null, 504).show(null)
            return true
        }
    }

    class PopupTitleNContentYListener(private val activity: Activity) : MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            StaffDialog(activity, null, "내용", null, false, false, null, null, 506).show(null)
            return true
        }
    }

    class PopupTitleYContentYCustomerCenterListener(private val activity: Activity) : MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            StaffDialog(activity, "타이틀", "내용", null, true, false, null, null, 488).show(null)
            return true
        }
    }

    /**
     * Same dialog as the title and content sample, but show receives ConfirmOkAction, so
     * confirming raises a toast.
     */
    class PopupConfirmButtonListener(private val activity: Activity) : MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            StaffDialog(activity, "타이틀", "내용", null, false, false, null, null, 504).show(ConfirmOkAction)
            return true
        }
    }

    /**
     * Opens a network error overlay whose retry button hides it again.
     */
    class NetworkErrorScreenListener(private val activity: Activity) : MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            showErrorScreen(activity, ErrorType.NETWORK_ERROR) { ErrorLayoutResetAction(it) }
            return true
        }
    }

    class UnknownErrorScreenListener(private val activity: Activity) : MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            showErrorScreen(activity, ErrorType.UNKNOWN_ERROR) { ErrorLayoutClearAction(it) }
            return true
        }
    }

    /**
     * Starts the entry chain: the picker in ENTER mode hands its date to EntryConfirmAction, which
     * asks for confirmation before toasting the time.
     */
    class EntryTimeInputListener(private val activity: Activity) : MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            DateTimePickerDialog(activity, PickerMode.ENTER).show(EntryConfirmAction(activity))
            return true
        }
    }

    /**
     * Exit version of the same chain, using EXIT mode and ExitConfirmAction.
     */
    class ExitTimeInputListener(private val activity: Activity) : MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            DateTimePickerDialog(activity, PickerMode.EXIT).show(ExitConfirmAction(activity))
            return true
        }
    }

    class PopupConfirmCancelListener(private val activity: Activity) : MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            StaffDialog(activity, "타이틀", "내용", null, false, true, null, null, 472).show(null)
            return true
        }
    }

    /**
     * Shows the StaffToast in ENTER mode for the captured activity.
     */
    class ParkingToastListener(private val activity: Activity) : MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            StaffToast(activity, PickerMode.ENTER).show()
            return true
        }
    }

    /**
     * The debug menu has no pick to send the time for, so the chosen time is only shown.
     */
    class ExitTimeSubmit(private val date: Date) : () -> Unit {
        override fun invoke() {
            showToast("출차 시간 " + DateFormatter.format(date))
        }
    }

    /**
     * Entry counterpart of ExitTimeSubmit: toasts the confirmed entry time formatted by
     * DateFormatter.
     */
    class EntryTimeSubmit(private val date: Date) : () -> Unit {
        override fun invoke() {
            showToast("입차 시간 " + DateFormatter.format(date))
        }
    }
}
