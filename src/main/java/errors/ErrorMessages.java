package errors;

/**
 * Picks the text to show for a server error.
 */
public final class ErrorMessages {

    public static final ErrorMessages INSTANCE = new ErrorMessages();

    private ErrorMessages() {
    }

    /**
     * The server's client message when it has one, otherwise null, which means no toast. The
     * code does not change the text.
     */
    public String message(Integer code, String message) {
        if (message == null || message.trim().isEmpty()) {
            return null;
        }
        return message;
    }
}
