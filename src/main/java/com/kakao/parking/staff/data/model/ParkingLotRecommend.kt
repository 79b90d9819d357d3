/*
 * Holds one parking-lot recommendation as mapped by Gson, with location, address, exit equipment,
 * timetable, route figures and open and recommend flags. Two derived members read these fields:
 * manageState folds three nullable flags into one state, and isTimePrice checks the exit type.
 */
package com.kakao.parking.staff.data.model

import com.google.gson.annotations.SerializedName

data class ParkingLotRecommend(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("coord")
    val coord: Coord?,
    @SerializedName("enter_coord")
    val enterCoord: Coord?,
    @SerializedName("jibun_addr")
    val jibunAddr: String,
    @SerializedName("street_addr")
    val streetAddr: String?,
    @SerializedName("exit_type")
    val exitType: ExitType,
    @SerializedName("time_tables")
    val timeTable: TimeTable,
    @SerializedName("space")
    val space: String,
    @SerializedName("route_time")
    var routeTime: Int?,
    @SerializedName("route_distance")
    var routeDistance: Int?,
    @SerializedName("description")
    var description: String,
    @SerializedName("recommend_state")
    var recommendState: Boolean?,
    @SerializedName("field_now_opened")
    val fieldNowOpened: Boolean?,
    @SerializedName("kakao_now_opened")
    val kakaoNowOpened: Boolean?,
    @SerializedName("product_type")
    val productType: ProductType
) {
    enum class ManageState {
        TIME_OFF,           // 현지인증관리 '영업 중 아님'
        TIME_OFF_KAKAO,
        RECOMMEND_ON,
        RECOMMEND_OFF
    }

    /**
     * Checks run in priority order, so a lot with fieldNowOpened false reports TIME_OFF even when
     * recommendState is true. Null flags fall through, so null, null, null gives RECOMMEND_OFF.
     */
    val manageState: ManageState get() {
        return when {
            fieldNowOpened == false -> ManageState.TIME_OFF
            kakaoNowOpened == false -> ManageState.TIME_OFF_KAKAO
            recommendState == true -> ManageState.RECOMMEND_ON
            else -> ManageState.RECOMMEND_OFF
        }
    }

    private fun isBeacon(): Boolean = exitType == ExitType.BEACON_CONNECTED
    private fun isGateKeeper(): Boolean = exitType == ExitType.GATE_KEEPER_CONNECTED
    private fun isLPR(): Boolean = exitType == ExitType.LPR_CONNECTED

    /**
     * True only for beacon, gate-keeper or LPR exit types. Any other ExitType gives false.
     */
    fun isTimePrice(): Boolean = (isLPR() || isBeacon() || isGateKeeper())
}
