/*
 * Checks that a parking lot code is exactly eight characters long.
 */
package com.kakao.parking.staff.ui.activity

/**
 * 주차장 코드 길이 체크
 */

internal object EightDigitCheck : Function1<CharSequence, Boolean> {
    override fun invoke(it: CharSequence): Boolean {
        return it.length == 8
    }
}
