/*
 * Product types; Gson maps reservation, only_onsite and hybrid to these constants.
 */
package com.kakao.parking.staff.data.model;

import com.google.gson.annotations.SerializedName;

public enum ProductType {

    @SerializedName("reservation")
    RESERVATION,

    @SerializedName("only_onsite")
    ONLY_ONSITE,

    @SerializedName("hybrid")
    HYBRID
}
