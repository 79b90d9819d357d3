/*
 * Copies each combined validity value onto the next button's enabled state.
 */
package com.kakao.parking.staff.ui.activity

import app.ui.binding.ScrollFormBinding

/**
 * 버튼 활성화
 */
internal class SubmitButtonEnabler(
    private val binding: ScrollFormBinding
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        binding.btNext.isEnabled = it
    }
}
