/*
 * Fills a PickDetailActivity: first the shared BaseActivity members through the base injector,
 * then the detail screen's parking-action presenter from its provider.
 */
package app.injection;

import com.kakao.parking.staff.ui.activity.PickDetailActivity;

import javax.inject.Provider;

import app.pick.ParkingActionPresenter;
import app.ui.BaseActivity;
import dagger.MembersInjector;

public final class PickDetailActivityMembersInjector
    implements MembersInjector<PickDetailActivity>
{
    private final MembersInjector<BaseActivity> membersInjector;
    private final Provider<ParkingActionPresenter> presenterProvider;

    public PickDetailActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<ParkingActionPresenter> presenter)
    {
        membersInjector = baseInjector;
        presenterProvider = presenter;
    }

    @Override
    public void injectMembers(PickDetailActivity pActivity)
    {
        // A null target throws NullPointerException before any dependency is created.
        if (pActivity == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            membersInjector.injectMembers(pActivity);
            // Assigned after the base injection so the activity's inherited members are already
            // set.
            pActivity.pickDetailPresenter = (ParkingActionPresenter)presenterProvider.get();
            return;
        }
    }

}
