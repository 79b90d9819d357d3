// Stand-in for the main-thread handler dispatcher of kotlinx-coroutines-android (HandlerContext, not a
// dependency of this build), under the name app/handler/MainHandlerFactory.kt gives it: it only holds
// the handler that the factory makes.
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
