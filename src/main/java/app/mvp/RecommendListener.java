package app.mvp;

/**
 * The blocking progress dialog of the activities. Presenters reach it as their progress sink,
 * presenter.RecommendListener.
 */
public interface RecommendListener {
    void showProgressDialog();

    void dismissProgressDialog();
}
