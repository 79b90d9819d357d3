/*
 * Staff states, read and written by Gson as suspended or normal.
 */
package com.kakao.parking.staff.data.model;

import com.google.gson.annotations.SerializedName;

public enum ParkStaffState {

    @SerializedName("suspended")
    SUSPENDED,

    @SerializedName("normal")
    NORMAL
}
