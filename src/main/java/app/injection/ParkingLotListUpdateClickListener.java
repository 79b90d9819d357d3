/*
 * Dialog click handler for the parking-lot list screen that opens this app's store listing. It
 * builds the same market-scheme intent as the main screen's update listener, using the package
 * name of the running app.
 */
package app.injection;

import android.content.DialogInterface;
import android.content.Intent;

import com.kakao.parking.staff.ui.activity.ParkingLotListActivity;

import java.net.URISyntaxException;

public final class ParkingLotListUpdateClickListener
    implements android.content.DialogInterface.OnClickListener
{
    public final ParkingLotListActivity activity;

    public ParkingLotListUpdateClickListener(ParkingLotListActivity parkingLotListActivity)
    {
        activity = parkingLotListActivity;
    }

    // Opens the app's store page
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        try
        {
            // Which button was pressed is ignored, so any button wired to this listener starts the
            // store activity.
            activity.startActivity(Intent.parseUri("market://details?id=" + activity.getApplicationInfo().packageName, Intent.URI_INTENT_SCHEME));
        }
        catch (URISyntaxException e)
        {
            // onClick cannot declare URISyntaxException, so the checked error is rethrown as it is
            // rather than wrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
