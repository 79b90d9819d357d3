package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName

/**
 * A wrapper object to extract usable ParkStaff object from the `park_staff` wrapper key
 */
data class ParkStaffWrapper<T>(
    @SerializedName("park_staff") val parkStaff: T
)
