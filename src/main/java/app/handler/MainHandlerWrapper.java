// The app's holder of the main-thread handler, under the name that app/handler/MainHandlerFactory.kt gives
// it (in place of kotlinx-coroutines-android's HandlerContext, not a dependency): it holds the handler that
// the factory makes.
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
