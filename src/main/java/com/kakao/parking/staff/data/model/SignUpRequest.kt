package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName
import app.crashlytics.secure.DeviceIdentity

/**
 * Gson sends these JSON keys. join_route and device_uuid are filled only when omitted, and the
 * UUID is read from DeviceIdentity at construction.
 */
data class SignUpRequest(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("parking_lot_uniq_code")
    val parkingLotUniqCode : String,
    @SerializedName("username")
    val username: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("agreed_to_personal_info_usage")
    val agreedToPersonalTerms: Int,
    @SerializedName("join_route")
    val joinRoute : Int = 1,
    @SerializedName("device_uuid")
    val deviceUUID : String = DeviceIdentity.deviceUuid.toString()
)
