/*
 * Handles the next-button click. The name must consist only of Hangul syllables, as matched by the
 * regex, before the four field values are sent to the activity's presenter; otherwise an error
 * dialog is shown and nothing is submitted. The * quantifier also lets an empty name pass this
 * check.
 */
package com.kakao.parking.staff.ui.activity

import app.ui.binding.ScrollFormBinding
import app.ui2.StaffDialog
import com.kakao.parking.staff.R
import java.util.regex.Pattern

internal class RegisterSubmitAction(
    private val binding: ScrollFormBinding,
    private val activity: RegisterStaffActivity
) :
    Function0<Unit> {
    override fun invoke() {
        // 이름의 한글 검사
        val pattern = "^[가-힣]*\$"
        if (Pattern.matches(pattern, binding.etName.text.toString())) {
            activity.registerPresenter.registerStaff(
                binding.etPhone.text.toString(),
                binding.etParkingLotCode.text.toString(),
                binding.etName.text.toString(),
                binding.etPassword.text.toString()
            )
        } else {
            StaffDialog(
                ctx = activity,
                message = activity.getString(R.string.error_register_staff)
            ).show(null)
        }
    }

}
