/*
 * Gson model for one day's from/to times, both nullable, plus a required equalNormal flag.
 */
package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName

data class TimeTableDetail(

    @SerializedName("time_from")
    var timeFrom: String?=null,
    @SerializedName("time_to")
    var timeTo: String?=null,
    @SerializedName("equal_nor")
    var equalNormal: Boolean
)
