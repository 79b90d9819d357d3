/*
 * Owner account states that Gson converts to and from the lowercase strings in the annotations.
 */
package com.kakao.parking.staff.data.model;

import com.google.gson.annotations.SerializedName;

public enum ParkOwnerAccountState {
    @SerializedName ("registering")
    REGISTERING,

    @SerializedName ("locked")
    LOCKED,

    @SerializedName ("normal")
    NORMAL,

    @SerializedName ("deleted")
    DELETED
}
