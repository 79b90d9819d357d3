/*
 * Runnable that applies a received push's pick token to both of the main screen's pick-list
 * adapters. If the main screen is the app's current activity, it also asks the presenter to reload
 * the pick list.
 */
package app.injection;

import com.kakao.parking.staff.StaffApp;
import com.kakao.parking.staff.data.model.PushModel;
import com.kakao.parking.staff.ui.activity.MainActivity;

import java.util.Objects;

public final class PushTokenRunnable
    implements Runnable
{

    // ~ Instance Fields
    public final MainActivity activity;
    public final PushModel pushModel;

    // ~ Constructors ---------------------------------------------------------

    public PushTokenRunnable(MainActivity mainActivity, PushModel push)
    {
        activity = mainActivity;
        pushModel = push;
    }

    // ~ Methods --------------------------------------------------------------

    @Override
    public final void run()
    {
        // Both adapters get the same token from the push model, so today's and tomorrow's lists
        // stay in step.
        activity.getTodayPickListAdapter().setPushLicense(pushModel.getPickToken());
        activity.getTomorrowPickListAdapter().setPushLicense(pushModel.getPickToken());
        // Only reload when the main screen is the one currently shown
        if (Objects.equals(StaffApp.getCurrentActivity(), activity))
        {
            // Objects.equals yields false when no current activity is recorded, so no reload
            // happens in that case.
            activity.getMainPresenter().loadPickList(false);
        }
    }
}
