/*
 * Owner categories; Gson matches the annotated strings exactly, including personnal and the
 * camelCase superAdmin.
 */
package com.kakao.parking.staff.data.model;

import com.google.gson.annotations.SerializedName;

public enum ParkOwnerCategory {

    @SerializedName("nope")
    NOPE,

    @SerializedName("personnal")
    PERSONNAL,

    @SerializedName("corporation")
    CORPORATION,

    @SerializedName("superAdmin")
    SUPER_ADMIN
}
