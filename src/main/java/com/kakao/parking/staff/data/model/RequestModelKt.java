/*
 * Shared integer constant used by request models.
 */
package com.kakao.parking.staff.data.model;

public final class RequestModelKt {

    public static final int STAFF_APP = 1;
}
