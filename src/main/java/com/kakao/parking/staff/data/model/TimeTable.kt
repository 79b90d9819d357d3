/*
 * Gson model holding weekday, Saturday and Sunday time ranges, each a TimeTableDetail.
 */
package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only the weekday default sets equalNormal to true.
 */
data class TimeTable (
    @SerializedName("nor")
    var normal: TimeTableDetail=TimeTableDetail(null, null,true),
    @SerializedName("sat")
    var saturday: TimeTableDetail=TimeTableDetail(null, null,false),
    @SerializedName("sun")
    var sunday: TimeTableDetail=TimeTableDetail(null, null,false)
    )
