package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A model object containing information about the ParkOwnerAccount.
 */
data class ParkOwnerAccount(
    @SerializedName("id") val id: Int,
    @SerializedName("state") val state: ParkOwnerAccountState,
    @SerializedName("login_id") val loginId: String,
    @SerializedName("email") val email: String,
    @SerializedName("auth_token") val authToken: String,
    @SerializedName("auth_token_expire_at") val authTokenExpireAt: String,
    @SerializedName("push_reception") val pushReception: Boolean,
    @SerializedName("push_reception_updated_at") val pushReceptionUpdatedAt: Date?,
    @SerializedName("sign_in_count") val signInCount: Int,
    @SerializedName("failed_attempts") val failedAttempts: Int,
    @SerializedName("locked_at") val lockedAt: Date?,
    @SerializedName("time_to_change_password") val timeToChangePassword: Boolean,
    @SerializedName("park_owner") val parkOwner: ParkOwner
)
