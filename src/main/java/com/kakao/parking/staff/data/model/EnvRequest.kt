/*
 * Carries seven device and app environment strings that Gson writes under snake_case JSON keys.
 * Every field is non-null, so each value must be supplied at construction.
 */
package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName

data class EnvRequest(
    @SerializedName("device_model")
    val deviceModel: String,
    @SerializedName("os_name")
    val osName: String,
    @SerializedName("os_version")
    val osVersion: String,
    @SerializedName("app_version")
    val appVersion: String,
    @SerializedName("carrier_name")
    val carrierName: String,
    @SerializedName("network_type")
    val networkType: String,
    @SerializedName("language_code")
    val languageCode: String,
)
