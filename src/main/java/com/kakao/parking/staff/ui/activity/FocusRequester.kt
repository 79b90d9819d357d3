package com.kakao.parking.staff.ui.activity

import app.ui.binding.ScrollFormBinding

/**
 * 권한이 있으면 주차장 코드 입력창으로, 없으면 전화번호 입력창으로 포커스 옮기기위함
 */
internal class FocusRequester(private val binding: ScrollFormBinding) :
    Function1<Boolean, Unit> {
    /**
     * Runs with the permission result; each branch focuses exactly one field.
     */
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            binding.etParkingLotCode.requestFocus()
        } else {
            binding.etPhone.requestFocus()
        }
    }

}
