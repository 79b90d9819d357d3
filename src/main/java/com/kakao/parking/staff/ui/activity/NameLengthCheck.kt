/*
 * Accepts a name only when it is two to four characters long.
 */
package com.kakao.parking.staff.ui.activity

/**
 * 이름에 대한 길이 체크
 *
 */

internal object NameLengthCheck : Function1<CharSequence, Boolean> {
    override fun invoke(it: CharSequence): Boolean {
        return (it.length in 2..4)
    }
}
