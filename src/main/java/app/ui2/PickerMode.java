/*
 * Modes for DateTimePickerDialog, which branches on their ordinals, so reordering changes
 * behaviour.
 */
package app.ui2;

public enum PickerMode {
    ENTER,
    EXIT,
    USE
}
