/*
 * Carries one push notification's type, message, parking lot id and pick token. Serializable
 * allows Java serialization.
 */
package com.kakao.parking.staff.data.model

import java.io.Serializable

data class PushModel(
        val pushType: PushType?,
        val message: String,
        val parkingLotId: Int?,
        val pickToken: String?
) : Serializable
