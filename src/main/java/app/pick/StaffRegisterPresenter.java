/*
 * Single-call contract for submitting a new staff registration request.
 */
package app.pick;

public interface StaffRegisterPresenter {
    void registerStaff(String phoneNumber, String parkingLotUniqCode, String username, String password);
}
