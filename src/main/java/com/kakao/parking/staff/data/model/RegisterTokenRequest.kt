/*
 * Request body that pairs a push token with its push type, sent as push_type and push_token.
 */
package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName

data class RegisterTokenRequest(
    @SerializedName("push_type")
    val pushType: String,
    @SerializedName("push_token")
    val pushToken: String
)
