/*
 * Injects a RegisterStaffActivity. The base injector fills the BaseActivity members, then the
 * staff registration presenter and the permission checker come from their providers. All three
 * collaborators arrive through the constructor and are kept final, so one injector can serve each
 * new activity instance.
 */
package app.injection;

import com.kakao.parking.staff.ui.activity.RegisterStaffActivity;

import javax.inject.Provider;

import app.permission.PermissionChecker;
import app.pick.StaffRegisterPresenter;
import app.ui.BaseActivity;
import dagger.MembersInjector;

public final class RegisterStaffActivityMembersInjector
    implements MembersInjector<RegisterStaffActivity>
{

    private final MembersInjector<BaseActivity> membersInjector;
    private final Provider<StaffRegisterPresenter> presenterProvider;
    private final Provider<PermissionChecker> permissionCheckerProvider;

    public RegisterStaffActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<StaffRegisterPresenter> presenter, Provider<PermissionChecker> permissionChecker)
    {
        membersInjector = baseInjector;
        presenterProvider = presenter;
        permissionCheckerProvider = permissionChecker;
    }

    @Override
    public void injectMembers(RegisterStaffActivity pActivity)
    {
        // The null check runs first; a null activity throws and no dependency is fetched.
        if (pActivity == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            membersInjector.injectMembers(pActivity);
            // Both fields are set only after the base injector returns, the presenter before the
            // checker.
            pActivity.registerPresenter = (StaffRegisterPresenter)presenterProvider.get();
            pActivity.permissions = (PermissionChecker)permissionCheckerProvider.get();
            return;
        }
    }

}
