/*
 * Gson-mapped record of one owner, with an integer id, text fields, and nested category and state
 * types.
 */
package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName

/**
 * The property parkOwnerState is read from the JSON key state, so renaming the property leaves the
 * wire format unchanged.
 */
data class ParkOwner(
    @SerializedName("id")
    val id: Int,
    @SerializedName("category")
    val category: ParkOwnerCategory,
    @SerializedName("title")
    val title: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("regist_number")
    val registNumber: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("state")
    val parkOwnerState: ParkOwnerState,
)
