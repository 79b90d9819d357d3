/*
 * Gson request body pairing a recommend flag with an optional parking lot id sent as `id`.
 */
package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName

data class ParkRequest(
    @SerializedName("recommend_state") val recommendState: Boolean,
    @SerializedName("id") val parkingLotId: Int? = null
) {
}
