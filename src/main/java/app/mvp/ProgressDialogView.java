package app.mvp;

/**
 * The blocking progress dialog of the activities. Presenters reach it as their progress sink,
 * presenter.ProgressView.
 */
public interface ProgressDialogView {
    void showProgressDialog();

    void dismissProgressDialog();
}
