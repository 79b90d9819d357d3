/*
 * Gson model pairing a ticket's numeric code with an optional display name.
 */
package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName

data class TicketInfo(
    @SerializedName("code")
    var code: Int=0,
    @SerializedName("display_name")
    var displayName: String?=null
)
