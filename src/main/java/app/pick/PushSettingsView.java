/*
 * Receives the push-reception value, whether stored locally or returned by the server.
 */
package app.pick;

import app.ui.BaseView;

public interface PushSettingsView extends BaseView {
    void showPushReception(boolean enabled);
}
