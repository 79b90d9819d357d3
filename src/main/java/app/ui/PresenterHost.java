package app.ui;

/**
 * Marks an activity that hands itself to ComponentCastHolder, so that the presenters injected
 * into it get the activity as their view and message sink, and its progress dialog.
 */
public interface PresenterHost {
}
