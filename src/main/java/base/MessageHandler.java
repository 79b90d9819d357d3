package base;

/**
 * The message sink as the OTP, parking action and staff sign-up presenters see it: shows a
 * message dialog. The title may be null. presenter.MessageDialogView, which the activities implement,
 * supplies it, as it does app.base.ErrorView for the other presenters.
 */
public interface MessageHandler {
    void showMessage(String message, String title, boolean cancelable);

    /**
     * showMessage with Kotlin-style default arguments: bit 2 of mask drops the title, and the
     * flag takes its default, false.
     */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void showMessage$default(MessageHandler handler, String message, String title, int mask) {
            handler.showMessage(message, (mask & 2) != 0 ? null : title, false);
        }
    }
}
