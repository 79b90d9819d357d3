package app.injection;

import com.kakao.parking.staff.ui.activity.PhoneNumberInputActivity;

import javax.inject.Provider;

import app.permission.PermissionChecker;
import app.ui.BaseActivity;
import z2.a_2;

/**
 * Injects only a PermissionChecker, after the BaseActivity injector has run.
 */
public final class PhoneNumberInputActivityMembersInjector
    implements a_2<PhoneNumberInputActivity>
{

    private final a_2<BaseActivity> membersInjector;
    private final Provider<PermissionChecker> presenterProvider;

    public PhoneNumberInputActivityMembersInjector(a_2<BaseActivity> baseInjector, Provider<PermissionChecker> p)
    {
        membersInjector = baseInjector;
        presenterProvider = p;
    }

    @Override
    public void d(PhoneNumberInputActivity pActivity)
    {
        if (pActivity == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            membersInjector.d(pActivity);
            // The field named presenterProvider holds the PermissionChecker provider.
            pActivity.permissions = (PermissionChecker)presenterProvider.get();
            return;
        }
    }

}
