/*
 * Request body that carries a single point in time.
 */
package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PickDateRequest(
    @SerializedName("time") val time: Date
)
