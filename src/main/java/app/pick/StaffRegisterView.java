/*
 * Called after a successful registration with the phone number and lot code as given.
 */
package app.pick;

import app.ui.BaseView;

public interface StaffRegisterView extends BaseView {
    void showVerification(String phoneNumber, String parkingLotUniqCode);
}
