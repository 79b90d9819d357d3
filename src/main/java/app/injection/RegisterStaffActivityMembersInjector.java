package app.injection;

import com.kakao.parking.staff.ui.activity.RegisterStaffActivity;

import javax.inject.Provider;

import app.permission.PermissionChecker;
import app.pick.StaffRegisterPresenter;
import app.ui.BaseActivity;
import dagger.MembersInjector;

/**
 * Injects the staff registration screen with a presenter and a PermissionChecker, after the
 * BaseActivity injector.
 */
public final class RegisterStaffActivityMembersInjector
    implements MembersInjector<RegisterStaffActivity>
{

    private final MembersInjector<BaseActivity> membersInjector;
    private final Provider<StaffRegisterPresenter> presenterProvider;
    private final Provider<PermissionChecker> viewModelProvider;

    public RegisterStaffActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<StaffRegisterPresenter> p, Provider<PermissionChecker> permissionChecker)
    {
        membersInjector = baseInjector;
        presenterProvider = p;
        viewModelProvider = permissionChecker;
    }

    @Override
    public void injectMembers(RegisterStaffActivity pActivity)
    {
        // A null target throws NullPointerException before any provider is queried.
        if (pActivity == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            membersInjector.injectMembers(pActivity);
            pActivity.registerPresenter = (StaffRegisterPresenter)presenterProvider.get();
            // The PermissionChecker comes from the field named viewModelProvider; names and types
            // differ here.
            pActivity.permissions = (PermissionChecker)viewModelProvider.get();
            return;
        }
    }

}
