/*
 * Wraps a single boolean that Gson serializes under the JSON key commute.
 */
package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName

data class CommuteRequest(
    @SerializedName("commute")
    val commute: Boolean,
)
