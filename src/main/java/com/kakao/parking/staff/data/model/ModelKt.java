/*
 * Shared model constant giving the push type string for Android.
 */
package com.kakao.parking.staff.data.model;

public final class ModelKt {

    public static final String ANDROID_PUSH_TYPE = "gcm";

}
