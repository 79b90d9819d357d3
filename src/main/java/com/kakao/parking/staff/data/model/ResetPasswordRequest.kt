/*
 * Password change body. Gson's default settings leave current_password out of the JSON when
 * oldPassword is null.
 */
package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
        @SerializedName("current_password")
        val oldPassword: String?,
        @SerializedName("password")
        val newPassword: String
)
