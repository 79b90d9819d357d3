/*
 * Shows a screen for setting or changing a password, laid out according to the PasswordChangeType
 * that createIntent puts in the intent. Text changes on the password fields are checked for
 * exactly six characters, and the results are combined to enable the confirm button. A click sends
 * the token and both fields to the injected presenter. The presenter then calls navigateHome or
 * navigateOwnerSetup, and each shows a success dialog before leaving. Leaving by back or the
 * toolbar returns NO_RESULT.
 */
package com.kakao.parking.staff.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import app.ui2.StaffDialog
import app.input.hide
import app.input.setThrottledClickWithInterval
import app.input.show
import app.pick.PasswordChangeContract
import app.pick.PasswordChangeContract.PasswordChangeType
import app.pick.PasswordChangeContract.PasswordChangeType.CHANGE_PASSWORD
import app.pick.PasswordChangeContract.PasswordChangeType.OWNER_FIRST_LOGIN
import app.pick.PasswordChangeResultView
import app.ui.BaseActivity
import app.ui.binding.ActivityChangePasswordBinding
import app.rx.TextChangeObservables
import com.kakao.parking.staff.R
import rx.Observable
import ui.AppUiHelper
import javax.inject.Inject

class ChangePasswordActivity : BaseActivity(), PasswordChangeResultView {

    companion object ChangePasswordIntents {

        // Result code set when the user leaves without changing the password
        const val NO_RESULT = 4369

        const val DEFAULT_VALUE = 0

        /**
         * The auth_token extra is written only when the token is non-null, so the click handler
         * then reads null for it.
         */
        fun createIntent(context : BaseActivity, token : String?, requestType : PasswordChangeType) : Intent {
            return Intent(context, ChangePasswordActivity::class.java).also {

                if (token != null)
                    it.putExtra("auth_token", token)

                it.putExtra("request_type", requestType)
            }
        }
    }

    private lateinit var binding: ActivityChangePasswordBinding
    /**
     * The extra is read on every access, and the non-null cast throws if the request_type extra is
     * missing.
     */
    private val requestType get() = intent.getSerializableExtra("request_type") as PasswordChangeType

    @Inject lateinit var changePasswordPresenter : PasswordChangeContract


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityChangePasswordBinding.inflate(this.layoutInflater)

        // The owner's first-login flow gets no toolbar, so only the system back button leaves it.
        setBodyContent(binding.root, hasToolbar = requestType != OWNER_FIRST_LOGIN, true)
        setToolbarTint(ContextCompat.getColor(this, R.color.brb_b_1));

        when (requestType) {

            OWNER_FIRST_LOGIN -> {
                setTitle(R.string.set_new_password)
                binding.etOldPassword.hide()
            }
            else -> {
                setTitle(R.string.action_change_password)
                // Only CHANGE_PASSWORD asks for the old password; every other type that is not
                // first login hides that field.
                if (requestType == CHANGE_PASSWORD) binding.etOldPassword.show() else binding.etOldPassword.hide()
            }
        }

        binding.apply {

            btConfirm.text = AppUiHelper.getStringResourceAlt(if(requestType == OWNER_FIRST_LOGIN) R.string.create_password else R.string.confirm)

            val oldPasswordChanges = TextChangeObservables.textChanges(binding.etOldPassword).map(OldPasswordLengthCheck)
            val newPasswordChanges = TextChangeObservables.textChanges(etNewPassword).map(NewPasswordLengthCheck)

            // combineLatest emits only once both fields have emitted. The old-password check
            // counts only for CHANGE_PASSWORD, so a hidden, empty field does not keep the button
            // disabled.
            val checkPasswordChanges = Observable.combineLatest(oldPasswordChanges, newPasswordChanges) { oldCheck, newCheck ->
                if(requestType == CHANGE_PASSWORD) oldCheck && newCheck else newCheck
            }

            checkPasswordChanges.subscribe { btConfirm.isEnabled = it }

            btConfirm.setThrottledClickWithInterval(2L) {

                val token = this@ChangePasswordActivity.intent.getStringExtra("auth_token")
                val oldPassword = etOldPassword.text.toString()
                val newPassword = etNewPassword.text.toString()
                changePasswordPresenter.changePassword(token, oldPassword, newPassword, requestType)
            }
        }

    }

    override fun navigateHome() {

        StaffDialog(this, message = AppUiHelper.getStringResourceAlt(R.string.password_change_success))
            .show {
                setResult(Activity.RESULT_OK)
                finish()
            }
    }

    override fun navigateOwnerSetup() {

        StaffDialog(this, message = AppUiHelper.getStringResourceAlt(R.string.password_change_success)).show {

            // The clear-task and new-task flags drop this screen and everything under it, so the
            // lot list becomes the root of a fresh task.
            startActivity(Intent(this@ChangePasswordActivity, ParkingLotListActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
            finish()
        }

    }

    override fun onBackPressed() {

        // The result is set before super so it is already in place when the activity finishes.
        setResult(NO_RESULT)
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow goes through onBackPressed, so it also returns NO_RESULT.
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
