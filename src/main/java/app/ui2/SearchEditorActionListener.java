/*
 * Adapts SearchLayout's static onEditorAction to TextView.OnEditorActionListener, passing the
 * layout, a Function1 action and the action id; the TextView and KeyEvent are ignored.
 */
package app.ui2;

import android.view.KeyEvent;
import android.widget.TextView;

import com.kakao.parking.staff.ui.custom.SearchLayout;

import kotlin.jvm.functions.Function1;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchLayout layout;
    public final Function1 action;

    public SearchEditorActionListener(SearchLayout searchLayout, Function1 action) {
        this.layout = searchLayout;
        this.action = action;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The returned boolean tells the TextView whether the editor action was consumed.
        return SearchLayout.onEditorAction(this.layout, this.action, actionId);
    }
}
