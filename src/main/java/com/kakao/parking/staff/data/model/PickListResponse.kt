/*
 * Response holding today's and tomorrow's pick lists and an optional lot recommendation.
 */
package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName

data class PickListResponse(
    @SerializedName("today_list") val todayList: List<Pick>,
    @SerializedName("tomorrow_list") val tomorrowList: List<Pick>,
    @SerializedName("parking_lot") val parkingLot: ParkingLotRecommend?
)
