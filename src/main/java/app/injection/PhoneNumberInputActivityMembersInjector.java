/*
 * Injects a PhoneNumberInputActivity with the base BaseActivity members and a permission checker.
 * It holds only those two collaborators and supplies no presenter.
 */
package app.injection;

import com.kakao.parking.staff.ui.activity.PhoneNumberInputActivity;

import javax.inject.Provider;

import app.permission.PermissionChecker;
import app.ui.BaseActivity;
import dagger.MembersInjector;

public final class PhoneNumberInputActivityMembersInjector
    implements MembersInjector<PhoneNumberInputActivity>
{

    private final MembersInjector<BaseActivity> membersInjector;
    private final Provider<PermissionChecker> permissionCheckerProvider;

    public PhoneNumberInputActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<PermissionChecker> permissionChecker)
    {
        membersInjector = baseInjector;
        permissionCheckerProvider = permissionChecker;
    }

    @Override
    public void injectMembers(PhoneNumberInputActivity pActivity)
    {
        // A null activity throws before the base injector or the provider is used.
        if (pActivity == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            membersInjector.injectMembers(pActivity);
            // The checker is fetched on each call, after the base members have been injected.
            pActivity.permissions = (PermissionChecker)permissionCheckerProvider.get();
            return;
        }
    }

}
