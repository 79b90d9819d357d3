/*
 * Pairs a phone number with an OTP secret, serialized as phone and otp_secret.
 */
package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName

data class OtpVerifyRequest(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("otp_secret")
    val otpSecret: String,
)
