/*
 * One-call contract; the implementation records the entry check, then notifies the view.
 */
package app.pick;

public interface EntryCheckPresenter {
    void checkEntry();
}
