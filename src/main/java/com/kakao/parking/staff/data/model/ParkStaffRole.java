/*
 * Staff roles; Gson maps JSON strings such as sales_manager to these constants.
 */
package com.kakao.parking.staff.data.model;

import com.google.gson.annotations.SerializedName;

public enum  ParkStaffRole {
    @SerializedName ("unauthorized")
    UNAUTHORIZED,

    @SerializedName ("gatekeeper")
    GATEKEEPER,

    @SerializedName ("sales_manager")
    SALES_MANAGER,
}
