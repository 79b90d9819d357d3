/*
 * Contract for requesting and verifying an OTP, plus whether its countdown is running.
 */
package app.pick;

public interface OtpPresenter {

    enum OtpRequestType {
        REGISTER_STAFF,
        RESET_PASSWORD
    }

    void requestOtp(String phoneNumber);

    void verifyOtp(String phoneNumber, String otpSecret, OtpPresenter.OtpRequestType requestType);

    boolean isCountingDown();
}
