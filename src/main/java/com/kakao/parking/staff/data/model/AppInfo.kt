/*
 * Gson-mapped holder for two version strings from JSON; either may be null when absent.
 */
package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName

data class AppInfo(
    @SerializedName("latest_version")
    val latestVersion: String?,
    @SerializedName("required_version")
    val requiredVersion: String?,
)
