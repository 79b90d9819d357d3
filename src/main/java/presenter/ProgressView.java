package presenter;

/**
 * The progress sink as the presenters see it: shown around a request. The activities offer the
 * dialog through app.mvp.ProgressDialogView; the activity component adapts one to the other, so
 * that a screen's own methods stay apart from the dialog.
 */
public interface ProgressView {
    void showProgress();

    void hideProgress();
}
