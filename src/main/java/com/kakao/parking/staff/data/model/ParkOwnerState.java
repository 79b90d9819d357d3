/*
 * Owner states, each serialized by Gson as the lowercase string given in its annotation.
 */
package com.kakao.parking.staff.data.model;

import com.google.gson.annotations.SerializedName;

public enum ParkOwnerState {
    @SerializedName ("init")
    INIT,

    @SerializedName ("registered")
    REGISTERED,

    @SerializedName ("approved")
    APPROVED,

    @SerializedName ("hidden")
    HIDDEN

}
