/*
 * View callback that EntryCheckPresenterImpl calls after marking the entry check.
 */
package app.pick;

import app.ui.BaseView;

public interface EntryCheckView extends BaseView {
    void showCheckComplete();
}
