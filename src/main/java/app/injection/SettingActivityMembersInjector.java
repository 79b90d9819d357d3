package app.injection;

import com.kakao.parking.staff.ui.activity.SettingActivity;

import javax.inject.Provider;

import app.pick.PushSettingsPresenter;
import app.ui.BaseActivity;
import z2.a_2;

/**
 * Injects the settings screen. The BaseActivity injector runs first, then the push settings
 * presenter is assigned.
 */
public final class SettingActivityMembersInjector
    implements a_2<SettingActivity>
{

    private final a_2<BaseActivity> membersInjector;
    private final Provider<PushSettingsPresenter> presenterProvider;

    public SettingActivityMembersInjector(a_2<BaseActivity> baseInjector, Provider<PushSettingsPresenter> p)
    {
        membersInjector = baseInjector;
        presenterProvider = p;
    }

    @Override
    public void d(SettingActivity pActivity)
    {
        // A null activity throws immediately, and no field is set.
        if (pActivity == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            membersInjector.d(pActivity);
            pActivity.settingPresenter = (PushSettingsPresenter)presenterProvider.get();
            return;
        }
    }

}
