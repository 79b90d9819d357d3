/*
 * Parses lot JSON with Gson into ParkingLotRecommend and checks two derived values, getManageState
 * and isTimePrice. lot() builds a complete base lot that each case extends with a JSON fragment.
 */
package com.kakao.parking.staff.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class ParkingLotRecommendTest {

    /**
     * The extra fragment must start with a comma, because it is appended after time_tables and
     * before the closing brace; an empty string gives the base lot.
     */
    private static ParkingLotRecommend lot(String extra) {
        String json = "{\"id\":1,\"name\":\"Lot\",\"jibun_addr\":\"a\",\"space\":\"10\",\"description\":\"\","
                + "\"exit_type\":\"lpr_connected\",\"product_type\":\"reservation\","
                + "\"time_tables\":{}" + extra + "}";
        return new Gson().fromJson(json, ParkingLotRecommend.class);
    }

    @Test
    public void manageStateFollowsItsPriorityOrder() {
        // Each case drops the flag that decided the one before. Both opened flags false gives
        // TIME_OFF, and only kakao_now_opened false gives TIME_OFF_KAKAO. field_now_opened true
        // gives RECOMMEND_ON, and no flags give RECOMMEND_OFF.
        assertEquals(ParkingLotRecommend.ManageState.TIME_OFF,
                lot(",\"field_now_opened\":false,\"kakao_now_opened\":false,\"recommend_state\":true").getManageState());
        assertEquals(ParkingLotRecommend.ManageState.TIME_OFF_KAKAO,
                lot(",\"kakao_now_opened\":false,\"recommend_state\":true").getManageState());
        assertEquals(ParkingLotRecommend.ManageState.RECOMMEND_ON,
                lot(",\"field_now_opened\":true,\"recommend_state\":true").getManageState());
        assertEquals(ParkingLotRecommend.ManageState.RECOMMEND_OFF, lot("").getManageState());
    }

    @Test
    public void onlyConnectedExitTypesArePricedByTime() {
        assertTrue(lot("").isTimePrice());
        // A lot holding only exit_type ticket_only is not priced by time, while the base lot's
        // lpr_connected is.
        assertFalse(new Gson().fromJson("{\"exit_type\":\"ticket_only\"}", ParkingLotRecommend.class).isTimePrice());
    }
}
