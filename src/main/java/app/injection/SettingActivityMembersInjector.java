/*
 * Injects a SettingActivity with its BaseActivity members and the push-settings presenter. The
 * presenter field must be set before the activity's switch listener fires, because that listener
 * reads it on each change.
 */
package app.injection;

import com.kakao.parking.staff.ui.activity.SettingActivity;

import javax.inject.Provider;

import app.pick.PushSettingsPresenter;
import app.ui.BaseActivity;
import dagger.MembersInjector;

public final class SettingActivityMembersInjector
    implements MembersInjector<SettingActivity>
{

    private final MembersInjector<BaseActivity> membersInjector;
    private final Provider<PushSettingsPresenter> presenterProvider;

    public SettingActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<PushSettingsPresenter> presenter)
    {
        membersInjector = baseInjector;
        presenterProvider = presenter;
    }

    @Override
    public void injectMembers(SettingActivity pActivity)
    {
        // A null activity throws before injection starts.
        if (pActivity == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            membersInjector.injectMembers(pActivity);
            pActivity.settingPresenter = (PushSettingsPresenter)presenterProvider.get();
            return;
        }
    }

}
