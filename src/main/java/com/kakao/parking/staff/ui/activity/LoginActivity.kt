/*
 * Runs the login screen for two account types, owner (ID and password) and staff (phone number and
 * password), and shows one form at a time. Each form's login button is enabled only while the
 * latest text in both of its fields passes a check, combined through RxJava combineLatest. Taps
 * are passed to the injected presenter, which reports back through the LoginView callbacks here to
 * navigate, show dialogs or clear fields. The chosen form is kept in a companion-object flag, so a
 * new instance in the same process reopens the form last used. The end of onCreate checks Google
 * Play services and closes the screen when they are unavailable.
 */
package com.kakao.parking.staff.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.core.app.JobIntentService
import app.input.setMaxLength
import androidx.core.content.ContextCompat
import app.input.LetterDigitFilter
import app.input.hide
import app.input.setThrottledClickWithInterval
import app.input.show
import app.log.DebugLog
import app.permission.PermissionChecker
import app.pick.LoginPresenterContract
import app.pick.LoginView
import app.pick.PasswordChangeContract
import app.rx.TextChangeObservables
import app.storage.AuthPreferences
import app.ui.BaseActivity
import app.ui.binding.ActivityLoginBinding
import app.ui2.StaffDialog
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.kakao.parking.staff.R
import com.kakao.parking.staff.gcm.RegistrationIntentService
import java.io.Serializable
import javax.inject.Inject
import rx.Observable
import rx.functions.Func2
import ui.AppUiHelper

class LoginActivity : BaseActivity(), LoginView {

    private lateinit var binding: ActivityLoginBinding

    @Inject lateinit var presenter: LoginPresenterContract
    @Inject lateinit var permissions: PermissionChecker

    private val inputMethodManager: InputMethodManager
            by lazy { getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setBodyContent(binding.root, hasToolbar = true, navigationWhite = false)
        setToolbarTint(ContextCompat.getColor(this, R.color.toolbar_green_background))
        // Restores the form chosen last. The flag lives in the companion object, so it outlives
        // this instance and starts as true, which selects the owner form.
        setLoginType(ownerLoginSelected)

        binding.btLoginOwner.setThrottledClickWithInterval(0L) { setLoginType(true) }
        binding.btLoginStaff.setThrottledClickWithInterval(0L) { setLoginType(false) }

        binding.layoutOwner.apply {
            // 특수문자 입력 방지
            // todo :  이모지 방지도 필요한지?
            etOwnerId.filters = etOwnerId.filters + LetterDigitFilter()
            // combineLatest emits only after both fields have produced a value, and then on every
            // change to either field, so the button follows the most recent pair of checks.
            Observable.combineLatest(
                TextChangeObservables.textChanges(etOwnerId).map(CharSequence::isLongerThanThree),
                TextChangeObservables.textChanges(etOwnerPassword).map(CharSequence::isSixDigitCode),
                Func2<Boolean, Boolean, Boolean> { isIdCorrect, isPasswordCorrect ->
                    isIdCorrect and isPasswordCorrect
                }
            ).subscribe { correct -> btOwnerLogin.isEnabled = correct }

            // 가장 기본적인 로그인처리
            btOwnerLogin.setThrottledClickWithInterval(2L) {
                // Saves or clears the remembered ID before the request is sent, so the checkbox
                // choice sticks whether or not the login succeeds.
                rememberOwnerId()
                presenter.login(
                    etOwnerId.text.toString(),
                    etOwnerPassword.text.toString()
                )
            }

            btCustomerService.setThrottledClickWithInterval(2L) {
                // 대표번호 연결.
                CallCenterAction(this@LoginActivity).invoke()
            }

            ivCheckOwner.setThrottledClickWithInterval(0L) { ivCheckOwner.isSelected = !ivCheckOwner.isSelected }
            // A saved ID also ticks the checkbox, so the next login keeps saving it instead of
            // clearing it.
            if (AuthPreferences(this@LoginActivity).savedPhone != null) {
                etOwnerId.setText(AuthPreferences(this@LoginActivity).savedPhone)
                ivCheckOwner.isSelected = true
            }
        }

        binding.layoutStaff.apply {
            etPhone.addTextChangedListener(PhoneNumberFormattingTextWatcher())

            // A number passed in by the caller takes priority. Otherwise the field is filled
            // through the permission-aware helper.
            if (intent.hasExtra("phone_number"))
                etPhone.setText(intent.getStringExtra("phone_number"))
            else
                AppUiHelper.fillPhoneNumberWithPermission(permissions, etPhone, true, null)

            // The formatting watcher adds separators, and they count toward the limit. An 11-digit
            // number formatted as 3-4-4 with two separators is exactly 13 characters.
            etPhone.setMaxLength(13)     // 공백 포함 13자 입력까지 가능
            Observable.combineLatest(
                TextChangeObservables.textChanges(etPhone).map(CharSequence::isLongerThanTwelve),
                TextChangeObservables.textChanges(etPassword).map(CharSequence::isSixDigitCodeAllowSpecial),
                Func2<Boolean, Boolean, Boolean> { isPhoneCorrect, isPasswordCorrect ->
                    isPhoneCorrect and isPasswordCorrect
                }
            ).subscribe { correct -> btLogin.isEnabled = correct }


            // 가장 기본적인 로그인처리
            btLogin.setThrottledClickWithInterval(2L) {
                presenter.loginWithPhone(etPhone.text.toString(), etPassword.text.toString())
            }

            btRegister.setThrottledClickWithInterval(2L) {
                presenter.onForgotPassword()
            }

            // 비밀번호를 잊으신 경우
            btReset.setThrottledClickWithInterval(2L) {
                presenter.verifyPhone(etPhone.text.toString())
            }

        }

        // Google Play 서비스가 없으면 화면을 닫는다
        val onPlayServicesChecked: (Boolean) -> Unit = { if (!it) finish() }
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this)
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                // 9000 is the request code the error dialog uses to start resolution. The screen
                // closes once the dialog is dismissed.
                val dialog = googleApiAvailability.getErrorDialog(this, resultCode, 9000)
                if (dialog != null) {
                    dialog.setOnDismissListener { onPlayServicesChecked(false) }
                    dialog.show()
                }
                // Returns early on a resolvable error, whether or not a dialog was created.
                // Without a dialog, the screen stays open.
                return
            }
            DebugLog.e("This device is not supported checkPlayServices.")
            onPlayServicesChecked(false)
        } else {
            onPlayServicesChecked(true)
        }
    }

    override fun navigateMain() {
        // CLEAR_TASK with NEW_TASK replaces the whole task, so Back from the parking lot list
        // cannot return to the login screen.
        startActivity(
            Intent(this, ParkingLotListActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            )
        )
        finish()
    }

    override fun navigateStaffMain() {
        // The null is cast to Serializable? because a bare null would match more than one putExtra
        // overload.
        startActivity(
            Intent(this, MainActivity::class.java)
                .putExtra("multi_parking_list", false)
                .putExtra("push_model", null as Serializable?)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )

        finish()
    }

    override fun showMessageDialog(message: String, title: String?, useRespCode: Boolean) {
        // Skips the dialog while the activity is finishing, because its window may already be
        // gone.
        if (!isFinishing) super.showMessageDialog(message, title, useRespCode)
    }

    override fun clearOwnerPassword() {
        binding.layoutOwner.etOwnerPassword.setText(null)
    }

    override fun onLoginSuccess() {
        // 푸시 등록 작업 실행
        JobIntentService.enqueueWork(this, RegistrationIntentService::class.java, RegistrationIntentService.JOB_ID, Intent(this, RegistrationIntentService::class.java))
    }

    override fun showPhoneRegister(message: String, title: String?, phone: String) {
        // The phone input screen opens only from the dialog's confirm callback, with the phone
        // number passed through as the "phone" extra.
        StaffDialog(this, title, message).show { showPhone(phone) }
    }

    override fun showPhone(phone: String) {
        startActivity(Intent(this, PhoneNumberInputActivity::class.java).putExtra("phone", phone))
    }

    override fun navigateForgotPassword() {
        startActivity(Intent(this, RegisterStaffActivity::class.java))
    }

    /**
     * Saves the owner field's text when the checkbox is ticked and sets the saved value to null
     * otherwise. The onCreate prefill reads this value back.
     */
    override fun rememberOwnerId() {
        // 체크표시 되어있으면 전화번호 저장.
        if (binding.layoutOwner.ivCheckOwner.isSelected) {
            AuthPreferences(this).savedPhone = binding.layoutOwner.etOwnerId.text.toString()
        } else {
            // 체크표시 취소하면 저장해뒀던 전화번호 null처리
            AuthPreferences(this).savedPhone = null
        }
    }

    override fun showPhoneNotFound() {
        // Only the password field is cleared, so the user can retype it without losing the entered
        // number.
        binding.layoutStaff.etPassword.setText(null)
    }

    override fun saveAuthToken(authToken: String?) {
        // The token is not stored here. It goes only into the password-change intent, typed
        // OWNER_FIRST_LOGIN, which starts after the user confirms the dialog.
        StaffDialog(this, null, AppUiHelper.getStringResourceAlt(R.string.msg_not_verified)).show {
            startActivity(
                ChangePasswordActivity.ChangePasswordIntents.createIntent(
                    this@LoginActivity,
                    authToken,
                    PasswordChangeContract.PasswordChangeType.OWNER_FIRST_LOGIN
                )
            )
        }
    }

    /**
     * Toggles the tab selection and form visibility together, and hides the keyboard from the form
     * being hidden so it does not stay open for invisible fields.
     */
    private fun setLoginType(isForOwner: Boolean) {
        binding.apply {
            if (isForOwner) {
                btLoginOwner.isSelected = true
                btLoginStaff.isSelected = false

                layoutOwner.root.show()
                layoutStaff.root.hide()
                inputMethodManager.hideSoftInputFromWindow(layoutStaff.etPhone.windowToken, 0)
                inputMethodManager.hideSoftInputFromWindow(layoutStaff.etPassword.windowToken, 0)
            } else {
                btLoginOwner.isSelected = false
                btLoginStaff.isSelected = true

                layoutOwner.root.hide()
                layoutStaff.root.show()
                inputMethodManager.hideSoftInputFromWindow(layoutOwner.etOwnerId.windowToken, 0)
                inputMethodManager.hideSoftInputFromWindow(layoutOwner.etOwnerPassword.windowToken, 0)
            }

            // Written last so the companion flag matches the form that is now on screen.
            ownerLoginSelected = isForOwner
        }
    }

	companion object {
        /**
         * Process-wide and not saved in a Bundle, so the choice resets to owner after the process
         * restarts.
         */
        private var ownerLoginSelected: Boolean = true

        const val DEFAULT_CODE = 0
        const val DEFAULT_VALUE = 0

        /**
         * Static form of setLoginType for the Java loading callbacks.
         */
        @JvmStatic
        fun setLoginType(activity: LoginActivity, isForOwner: Boolean) = activity.setLoginType(isForOwner)
	}
}
