/*
 * Response pairing one pick with its meta block.
 */
package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName

data class PickResponse(
    @SerializedName("pick") val pick: Pick,
    @SerializedName("meta") val meta: PickMeta
)
