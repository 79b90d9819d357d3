/*
 * Accepts the old password only at exactly six characters; null text throws.
 */
package com.kakao.parking.staff.ui.activity

internal object OldPasswordLengthCheck : (CharSequence?) -> Boolean {

    override fun invoke(text: CharSequence?) = text!!.length == 6
}
