package app.pick;

/**
 * The implementation skips setPushReception when the value already matches the stored one.
 */
public interface PushSettingsPresenter {
    void loadAccount();
    void setPushReception(boolean enabled);
    void refreshPushReception();
}
