package com.kakao.parking.staff.ui.activity

/**
 * 전화번호 최소길이 체크
 * 최대길이 제한은 없음.
 */
internal object PhoneMinLengthCheck : Function1<CharSequence, Boolean> {
    /**
     * Separators count, e.g. "010-1234-5678" is 13 characters and passes.
     */
    override fun invoke(it: CharSequence): Boolean {
        return (it.length >= 12)
    }
}
