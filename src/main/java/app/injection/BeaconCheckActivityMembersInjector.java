/*
 * Fills a BeaconCheckActivity's injected members: first the shared BaseActivity members through
 * the base injector, then its beacon-check presenter from a provider. Both collaborators are given
 * once in the constructor, so one injector can be reused for each activity instance it is handed.
 */
package app.injection;

import com.kakao.parking.staff.ui.activity.BeaconCheckActivity;

import javax.inject.Provider;

import app.pick.BeaconCheckPresenter;
import app.ui.BaseActivity;
import dagger.MembersInjector;

public final class BeaconCheckActivityMembersInjector implements MembersInjector<BeaconCheckActivity>
{
    private final MembersInjector<BaseActivity> membersInjector;
    private final Provider<BeaconCheckPresenter> presenterProvider;

    public BeaconCheckActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<BeaconCheckPresenter> presenter) 
    {
        membersInjector = baseInjector;
        presenterProvider = presenter;
    }

    @Override
    public void injectMembers(BeaconCheckActivity pActivity)
    {
        // A null target is rejected before any provider is asked, so nothing is created for it.
        if (pActivity == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            membersInjector.injectMembers(pActivity);
            pActivity.beaconCheckPresenter = (BeaconCheckPresenter)presenterProvider.get();
            return;
        }
    }

}
