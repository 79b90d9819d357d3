package app.pick;

import view.BaseView;

/**
 * Shows the push reception value held in the account state.
 */
public interface PushSettingsView extends BaseView {
    void showPushReception(boolean enabled);
}
