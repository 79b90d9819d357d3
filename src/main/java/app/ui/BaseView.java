package app.ui;

/**
 * Marker of the screens' view contracts.
 */
public interface BaseView {
}
