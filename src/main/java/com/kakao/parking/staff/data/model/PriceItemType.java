/*
 * Price item types, serialized by Gson as time_item or ticket_item.
 */
package com.kakao.parking.staff.data.model;

import com.google.gson.annotations.SerializedName;

public enum PriceItemType {

    @SerializedName("time_item")
    TIME_ITEM,

    @SerializedName("ticket_item")
    TICKET_ITEM
}
