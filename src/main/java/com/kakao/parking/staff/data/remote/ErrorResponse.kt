/*
 * Holds an error body that Gson fills from the server's JSON keys. The two @Transient fields are
 * skipped by Gson, so the caller sets them after parsing, and getMessage turns the whole object
 * into text the user can read.
 */
package com.kakao.parking.staff.data.remote

import com.google.gson.annotations.SerializedName
import com.kakao.parking.staff.R
import ui.AppUiHelper

/**
 * If client_msg is blank and the status is 500 with code 12, getMessage returns the server_error
 * string followed by " (500,12)".
 */
data class ErrorResponse(
        @SerializedName("error")
        val error: String,
        @SerializedName("code")
        val code: Int,
        @SerializedName("client_msg")
        val msg: String?,
        @SerializedName("object")
        val obj: Map<String, String>?,

        @Transient
        var networkError: Boolean = false,

        @Transient
        var httpStatusCode: Int = 0
) {

    // Falls back to a generic message with the HTTP status and error code
    fun getMessage() : String =  if (!msg.isNullOrBlank()) msg else AppUiHelper.getStringResource(R.string.server_error) + " ($httpStatusCode,$code)"
}
