package presenter;

import app.base.ErrorView;
import base.MessageHandler;

/**
 * The message dialog of the activities, handed to the presenters as their message sink (an
 * ErrorView or a MessageHandler). Not a presenter base class: that one is base.MessageDialogView.
 * The title may be null; the flag is handed to the dialog's customer-center row.
 */
public interface MessageDialogView extends ErrorView, MessageHandler {
    void showMessageDialog(String message, String title, boolean cancelable);

    @Override
    default void showError(String message, String title, boolean cancelable) {
        showMessageDialog(message, title, cancelable);
    }

    @Override
    default void showMessage(String message, String title, boolean cancelable) {
        showMessageDialog(message, title, cancelable);
    }
}
