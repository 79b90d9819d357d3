/*
 * States a pick can be in, each bound by Gson to its lowercase JSON string, such as service_in_use
 * for SERVICE_IN_USE.
 */
package com.kakao.parking.staff.data.model;

import com.google.gson.annotations.SerializedName;

public enum PickState {

    @SerializedName("picked")
    PICKED,

    @SerializedName("entered")
    ENTERED,

    @SerializedName("exited")
    EXITED,

    @SerializedName("service_in_use")
    SERVICE_IN_USE,

    @SerializedName("completed")
    COMPLETED,

    @SerializedName("cancelled")
    CANCELLED
}
