package app.base;

/**
 * The message sink as the login, password and pick list presenters see it: shows a message
 * dialog. The title may be null; the flag is handed to the dialog's customer-center row.
 * presenter.MessageDialogView, which the activities implement, supplies it.
 */
public interface ErrorView {
    void showError(String message, String title, boolean cancelable);

    /**
     * showError with Kotlin-style default arguments: bit 2 of mask drops the title, and the flag
     * takes its default, false.
     */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void showError$default(ErrorView view, String message, String title, int mask) {
            view.showError(message, (mask & 2) != 0 ? null : title, false);
        }
    }
}
