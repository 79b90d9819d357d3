/*
 * Dialog click handler that sends the user from the main screen to this app's listing in a store
 * app. It builds an intent from a market-scheme URI that ends with the app's own package name.
 */
package app.injection;

import android.content.DialogInterface;
import android.content.Intent;

import com.kakao.parking.staff.ui.activity.MainActivity;

import java.net.URISyntaxException;

public final class MainActivityUpdateClickListener
    implements android.content.DialogInterface.OnClickListener
{
    public final MainActivity activity;

    public MainActivityUpdateClickListener(MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    // Opens the app's store page
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        try
        {
            // URI_INTENT_SCHEME parses the string as an intent URI. The package name comes from
            // the running app, so no package id is hard-coded.
            activity.startActivity(Intent.parseUri("market://details?id=" + activity.getApplicationInfo().packageName, Intent.URI_INTENT_SCHEME));
        }
        catch (URISyntaxException e)
        {
            // onClick cannot declare checked exceptions, so the parse error is rethrown unchanged
            // as an unchecked throw.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // At the call site T is inferred as RuntimeException, and the cast is erased at runtime,
        // so the original URISyntaxException propagates unwrapped.
        throw (T) thrown;
    }
}
