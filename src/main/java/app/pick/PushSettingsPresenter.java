/*
 * Contract for logout, changing push reception, and redisplaying the stored setting.
 */
package app.pick;

public interface PushSettingsPresenter {
    void logout();
    void setPushReception(boolean enabled);
    void refreshPushReception();
}
