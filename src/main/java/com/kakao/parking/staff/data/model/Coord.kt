/*
 * Gson-mapped latitude and longitude pair; the fields are mutable and the class is
 * Java-serializable.
 */
package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Coord(
    @SerializedName("lat")
    var lat: Double,
    @SerializedName("lng")
    var lng: Double,
) : Serializable
