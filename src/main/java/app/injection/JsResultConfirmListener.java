/*
 * Dialog click listener that accepts a pending JavaScript dialog from a WebView by confirming its
 * JsResult.
 */
package app.injection;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    // ~ Instance Fields
    public final JsResult result;

    // ~ Constructors ---------------------------------------------------------

    public JsResultConfirmListener(JsResult jsResult)
    {
        result = jsResult;
    }

    // ~ Methods --------------------------------------------------------------

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // The button pressed is ignored, so any click that reaches this listener confirms the
        // result.
        result.confirm();
    }
}
