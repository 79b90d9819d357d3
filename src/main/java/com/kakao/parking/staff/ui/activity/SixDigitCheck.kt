/*
 * Checks that the password is exactly six characters long.
 */
package com.kakao.parking.staff.ui.activity

internal object SixDigitCheck : Function1<CharSequence, Boolean> {
    override fun invoke(it: CharSequence): Boolean {
        return it.length == 6
    }
}
