/*
 * Request body whose isOn flag is written to JSON under the key push_reception.
 */
package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName

data class SetPushRequest(
        @SerializedName("push_reception")
        val isOn: Boolean
)
