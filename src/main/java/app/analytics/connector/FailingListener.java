package app.analytics.connector;

/**
 * Shared singleton handler. a() always throws a NullPointerException through throw null.
 */
public final class FailingListener implements P1.b_2 {
    public static final FailingListener instance = new FailingListener();

    private FailingListener() {

    }

    @Override
    public final void a(P1.a_2 event) {
        throw null;
    }
}
