/*
 * RelativeLayout that inflates a given layout resource into itself at construction, so that
 * resource's views become its children.
 */
package app.ui2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class InflatedRelativeLayout extends RelativeLayout {
    public InflatedRelativeLayout(Context context, AttributeSet attributeSet, int layoutRes) {
        super(context, attributeSet);
        View.inflate(context, layoutRes, this);
    }
}
