package base;

/**
 * Base of the presenters: holds the view it was built with until detach(), after which getView()
 * returns null. Presenters check the view for null before each call.
 */
public class BasePresenter<V> {
    private V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public final V getView() {
        return view;
    }

    /**
     * The same as getView(), as the Kotlin presenters call it.
     */
    public final V view() {
        return view;
    }

    public void onStop() {
    }

    /**
     * Called when the screen is destroyed; drops the view so that late results reach no screen.
     */
    public void detach() {
        view = null;
    }
}
