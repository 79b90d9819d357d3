/*
 * Exit kinds; Gson reads and writes each as its annotated snake_case string, and unknown strings
 * become null.
 */
package com.kakao.parking.staff.data.model;

import com.google.gson.annotations.SerializedName;

public enum ExitType {
    @SerializedName("lpr_connected")
    LPR_CONNECTED,

    @SerializedName("ticket_only")
    TICKET_ONLY,

    @SerializedName("beacon_connected")
    BEACON_CONNECTED,

    @SerializedName("gate_keeper_connected")
    GATE_KEEPER_CONNECTED
}
