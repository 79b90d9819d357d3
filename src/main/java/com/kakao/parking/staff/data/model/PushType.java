/*
 * Push types, each carrying afterLogin and notification flags read through getters. PICKED,
 * ENTERED and EXITED take the no-argument constructor, while APPROVED turns off afterLogin and
 * CHANGED turns off notification.
 */
package com.kakao.parking.staff.data.model;

public enum PushType {
    PICKED,
    ENTERED,
    EXITED,
    APPROVED(false, true),
    CHANGED(true, false);

    private final boolean afterLogin;
    public final boolean getAfterLogin() {
        return this.afterLogin;
    }

    private final boolean notification;
    public final boolean getNotification() {
        return this.notification;
    }

    // Both flags default to true
    PushType() {
        this(true, true);
    }

    PushType(boolean afterLogin, boolean notification) {
        this.afterLogin = afterLogin;
        this.notification = notification;
    }
}
