/*
 * Holds one price or ticket entry read from JSON by Gson, with each property bound to its JSON key
 * through @SerializedName. The nested enum turns the JSON strings "hours" and "days" into
 * constants, and isTimePrice sorts the entry by its price type. Serializable lets a whole entry be
 * written out with Java serialization.
 */
package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class PriceItem(
    @SerializedName("code")
    var code: Int = 0,

    @SerializedName("price_type")
    var priceType: PriceItemType?,

    @SerializedName("price")
    var price: Int = 0,

    @SerializedName("duration")
    var extraDuration: Int?,

    @SerializedName("basic_price")
    var basicPrice: Int?,

    @SerializedName("basic_duration")
    var basicDuration: Int?,

    @SerializedName("max_price_type")
    var maxPriceType: String?,

    @SerializedName("max_day_price")
    var maxPrice: Int?, // day max price

    @SerializedName("display_name")
    var displayName: String?,

    @SerializedName("discount_tag")
    var discountTag: Boolean?,

    @SerializedName("sale_date")
    var saleDate: Date,

    @SerializedName("expiration_time")
    var expirationTime: String?,

    @SerializedName("available")
    var available: Boolean,

    @SerializedName("id")
    var id: String?,

    @SerializedName("sale_start_at")
    val saleStartAt: Date?,

    @SerializedName("sale_end_at")
    val saleEndAt: Date?,

    @SerializedName("type")
    var type: TicketItemType?,

    @SerializedName("unit")
    var unit: String?

) : Serializable {

    enum class TicketItemType {
        @SerializedName("hours")
        HOURS,
        @SerializedName("days")
        DAYS
    }

    /**
     * Returns false when priceType is null or holds any PriceItemType value other than TIME_ITEM.
     */
    fun isTimePrice(): Boolean {
        return priceType == PriceItemType.TIME_ITEM
    }
}
