/*
 * Phone-and-password login body that Gson writes under the keys phone and password.
 */
package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName

data class LoginStaffRequest(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("password")
    val password: String,
)
