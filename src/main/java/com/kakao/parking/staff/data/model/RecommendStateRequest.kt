/*
 * Request body carrying one flag, written to JSON under the key recommend_state.
 */
package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName

data class RecommendStateRequest(
        @SerializedName("recommend_state")
        val recommendState: Boolean
)
