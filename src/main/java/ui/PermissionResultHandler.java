package ui;

/**
 * Called once when the application starts. Permission answers reach PermissionChecker through
 * the activity that asked, so there is nothing to set up here.
 */
public final class PermissionResultHandler {

    private PermissionResultHandler() {
    }

    public static void init() {
    }
}
