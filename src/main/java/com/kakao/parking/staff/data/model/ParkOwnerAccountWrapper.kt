package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName

/**
 * A wrapper object to extract usable ParkOwnerAccount object from the `park_owner_account` key wrapper.
 */
data class ParkOwnerAccountWrapper<T>(
    @SerializedName("park_owner_account") val parkOwnerAccount: T
)
