package app.ui;

/**
 * Marker of a screen that shows the toolbar template.
 */
public interface ToolbarView {
}
