/*
 * Gson model of one parking staff member, with role, state, phone, auth token and push setting.
 */
package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName

/**
 * The owner is referenced only by numeric parkOwnerId, whereas ParkOwnerAccount nests a full
 * ParkOwner object.
 */
data class ParkStaff(
    @SerializedName("id") val id: Int,
    @SerializedName("username") val username: String,
    @SerializedName("park_owner_id") val parkOwnerId: Int,
    @SerializedName("role") val role: ParkStaffRole,
    @SerializedName("phone") val phone: String,
    @SerializedName("state") val state: ParkStaffState,
    @SerializedName("auth_token") val authToken: String,
    @SerializedName("push_reception") val pushReception: Boolean
)
