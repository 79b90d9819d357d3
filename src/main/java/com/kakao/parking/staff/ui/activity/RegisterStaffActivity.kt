/*
 * Builds the staff registration screen. It inflates the form, sets up the phone field, and turns
 * each input's text changes into a validity stream. The five streams are combined through
 * FormValidator, so the next button is enabled only while every field is valid. A throttled click
 * on that button runs RegisterSubmitAction, which calls the injected presenter. As a
 * StaffRegisterView, the screen receives showVerification, which opens SMS verification and closes
 * this form.
 */
package com.kakao.parking.staff.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.inputmethod.InputMethodManager
import app.input.setMaxLength
import androidx.core.content.ContextCompat
import app.input.setThrottledClickWithInterval
import app.permission.PermissionChecker
import app.pick.OtpPresenter
import app.pick.StaffRegisterPresenter
import app.pick.StaffRegisterView
import app.rx.TextChangeObservables
import app.ui.BaseActivity
import app.ui.binding.ScrollFormBinding
import com.kakao.parking.staff.R
import rx.Observable
import ui.AppUiHelper
import javax.inject.Inject

class RegisterStaffActivity : BaseActivity(), StaffRegisterView {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    @Inject
    lateinit var registerPresenter: StaffRegisterPresenter

    @Inject
    lateinit var permissions: PermissionChecker

    private lateinit var binding: ScrollFormBinding

    /**
     * Opens SMS verification for staff registration with the phone number, then finishes this
     * screen so back navigation does not return to the form.
     */
    override fun showVerification(phoneNumber: String, parkingLotUniqCode: String) {
        val verificationIntent = Intent(this, SmsVerificationActivity::class.java)
            .putExtra("phone_number", phoneNumber)
            .putExtra(
                "request_type", OtpPresenter.OtpRequestType.REGISTER_STAFF
            )
        startActivity(verificationIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScrollFormBinding.inflate(layoutInflater)

        setBodyContent(binding.root, true, true)

        setToolbarTint(ContextCompat.getColor(this, R.color.termsAgreementBlack))

        // Any separators the formatting watcher inserts count toward the 13-character limit here
        // and toward the 12-character minimum in PhoneMinLengthCheck.
        binding.etPhone.apply {
            addTextChangedListener(PhoneNumberFormattingTextWatcher())
            setMaxLength(13)
            AppUiHelper.fillPhoneNumberWithPermission(
                permissions,
                this,
                true,
                FocusRequester(binding)
            )
        }


        binding.agreementView.bindAgreement(
            getString(R.string.personal_agreement)
        ) {
            // 포커스가 있는 입력창의 키보드를 닫는다
            val focused = currentFocus
            if (focused != null) {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(focused.windowToken, 0)
            }
        }

        // Each stream emits a validity flag on every text change: the phone needs at least 12
        // characters, the code exactly 8, the name 2 to 4, and the password exactly 6.
        val phoneValid = TextChangeObservables.textChanges(binding.etPhone)
            .map(PhoneMinLengthCheck)
        val parkingLotCodeValid = TextChangeObservables.textChanges(binding.etParkingLotCode)
            .map(EightDigitCheck)
        val nameValid = TextChangeObservables.textChanges(binding.etName)
            .map(NameLengthCheck)
        val personalValid = Observable.create(binding.agreementView)
            .map(BooleanIdentity)
        val passwordValid = TextChangeObservables.textChanges(binding.etPassword)
            .map(
                SixDigitCheck
            )

        // combineLatest emits only after all five sources have emitted once, and then it
        // re-evaluates on every change, so the button keeps its initial state until then.
        Observable.combineLatest(
            phoneValid, parkingLotCodeValid, nameValid, personalValid, passwordValid,
            FormValidator
        ).subscribe(
            SubmitButtonEnabler(binding)
        )

        binding.btNext.setThrottledClickWithInterval(2L,
            RegisterSubmitAction(
                binding, this
            )
        )

    }
}
