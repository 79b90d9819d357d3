/*
 * Pick kinds; Gson maps JSON onsite to ON_SITE and reserved to RESERVED.
 */
package com.kakao.parking.staff.data.model;

import com.google.gson.annotations.SerializedName;

public enum PickKind {

    @SerializedName("reserved")
    RESERVED,

    @SerializedName("onsite")
    ON_SITE
}
