// Holds the main-thread handler that app/handler/MainHandlerFactory.kt makes.
package app.handler;

import android.os.Handler;

public final class MainHandlerWrapper {

    private final Handler handler;

    public MainHandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public Handler getHandler() {
        return handler;
    }
}
