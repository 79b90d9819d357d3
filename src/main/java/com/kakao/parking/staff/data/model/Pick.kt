/*
 * Holds one parking pick as mapped from JSON by Gson, and turns its fields into display text using
 * the app's string resources. The arrival status compares the estimated arrival time with the
 * current clock. The duration helper formats the gap between two times as hours and minutes. The
 * price helpers show either the price item's name alone or its name followed by a formatted price.
 */
package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName
import com.kakao.parking.staff.R
import com.kakao.parking.staff.StaffApp
import format.TemplateFormatter
import ui.AppUiHelper
import java.util.Calendar
import java.util.Date
import kotlin.math.max

/**
 * Parking pick data class
 *
 * @property licenseNumber 차량 번호
 * @property createdAt 생성 일자
 * @property enteredAt 입차 일자
 * @property exitedAt 출차 일자
 * @property estimatedArrivalTime 입차 예정 일자
 * @property token pick token
 * @property kind kind of pick
 * @property pickState state of pick
 */
data class Pick(
    @SerializedName("token") val token: String,
    @SerializedName("state") val pickState: PickState?,
    @SerializedName("price_item") val priceItem: PriceItem,
    @SerializedName("ticket_item_code") val ticketItemCode: Int,
    @SerializedName("picked_kakao_ticket_items")
    var pickedKakaoTicketItems: List<TicketInfo>?,
    @SerializedName("license_number") val licenseNumber: String,
    @SerializedName("created_at") val createdAt: Date,
    @SerializedName("updated_at") val updatedAt: Date?,
    @SerializedName("entered_at") val enteredAt: Date?,
    @SerializedName("exited_at") val exitedAt: Date?,
    @SerializedName("estimated_arrival_time")
    val estimatedArrivalTime: Date?,
    @SerializedName("block_exit") val blockExit: Boolean,
    @SerializedName("kind") val kind: PickKind?
) {
    /**
     * Gives the past text when the estimated arrival time is before now. An arrival time exactly
     * equal to now gives the future text, and a null arrival time gives the unknown text.
     */
    fun getEstimatedArrivalTimeString(): String {
        return estimatedArrivalTime?.let {
            return@let when {
                it.before(Calendar.getInstance().time) ->
                    StaffApp.getInstance().getString(R.string.time_past)
                else ->
                    StaffApp.getInstance().getString(R.string.time_future)
            }
        } ?: StaffApp.getInstance().getString(R.string.time_unknown)
    }

    private fun getSelectedPriceItem(): PriceItem {
        return priceItem
    }

    /**
     * The parameters shadow the fields of the same names, so callers must pass the times
     * themselves. exitedAt defaults to the moment of the call, and passing an explicit null for it
     * gives the unknown text.
     */
    fun getParkingDuration(enteredAt: Date?, exitedAt: Date? = Date(System.currentTimeMillis())): String {
        if (enteredAt == null || exitedAt == null) {
            return StaffApp.getInstance().getString(R.string.time_unknown)
        }

        // calculate diff of enteredAt and exitedAt
        val exit = exitedAt.time
        val enter = enteredAt.time
        val diff = exit - enter

        // Integer division drops partial seconds and minutes, and a negative gap is clamped to 0.
        // For example, 8,159,000 ms becomes 8159 s, then 135 min, and the result is "2시간15분". A
        // gap of 45 min gives "45분".
        val minutes = (diff / 1000).let { seconds -> max(seconds / 60, 0L) }
        return (if (minutes >= 60) "${minutes / 60}시간" else "") + "${minutes % 60}분"
    }

    fun getPickNumber(): String {
        // Takes the last 8 characters of the token, and throws if the token is shorter than 8.
        return token.substring(token.length - 8)
    }

    fun getSelectedPriceItemString(): String {
        // A time price shows only its display name. Any other price shows the name plus the price
        // bound into the text_price_format template under the key "price".
        return if (getSelectedPriceItem().displayName != null) {
            if (getSelectedPriceItem().isTimePrice()) {
                getSelectedPriceItem().displayName ?: AppUiHelper.getStringResource(R.string.text_price_empty)
            } else {
                val template = AppUiHelper.getStringResource(R.string.text_price_format)
                getSelectedPriceItem().displayName + " " +
                    TemplateFormatter.bind(getSelectedPriceItem().price, template, "price").format()
            }
        } else {
            AppUiHelper.getStringResource(R.string.text_price_empty)
        }
    }

    fun getSelectedPriceItemStringInEnteredList(): String {
        // The list form shows only the name, with no price appended.
        return getSelectedPriceItem().displayName ?: AppUiHelper.getStringResource(R.string.text_price_empty)
    }

    fun isPickFromPush(fetchedToken: String? = null): Boolean {
        // A non-null token never equals null, so the default argument always gives false.
        return this.token == fetchedToken
    }
}
