package app.event;

/**
 * Posted when an SMS with a verification code arrives. The code is null when the message held
 * none.
 */
public final class SmsVerificationEvent {

    private final String code;

    public SmsVerificationEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
