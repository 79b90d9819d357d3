/*
 * Combines five field validity flags into one result that is true only when all five are true; the
 * registration form uses it on the latest flags.
 */
package com.kakao.parking.staff.ui.activity

/**
 * 다섯가지 입력값이 전부 유효한경우에만 true
 */

internal object FormValidator : Function5<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean> {
    override fun invoke(
        phoneValid: Boolean,
        parkingLotCodeValid: Boolean,
        nameValid: Boolean,
        personalValid: Boolean,
        passwordValid: Boolean
    ): Boolean {
        return phoneValid && parkingLotCodeValid && nameValid && personalValid && passwordValid
    }
}
