/*
 * Meta block that carries an optional lot recommendation.
 */
package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName

data class PickMeta(
    @SerializedName("parking_lot") val parkingLot: ParkingLotRecommend?
)
