/*
 * Returns its Boolean input unchanged, for use as a mapping function.
 */
package com.kakao.parking.staff.ui.activity

internal object BooleanIdentity : Function1<Boolean, Boolean> {
    override fun invoke(it: Boolean): Boolean {
        return it
    }
}
