/*
 * Request body carrying only a phone number, under the JSON key phone.
 */
package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName

data class SendOtpRequest(@SerializedName("phone")
                          val phone: String)
