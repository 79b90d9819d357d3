package app.injection;

import com.kakao.parking.staff.ui.activity.RegisterStaffActivity;

import javax.inject.Provider;

import app.permission.PermissionChecker;
import app.pick.StaffRegisterPresenter;
import app.ui.BaseActivity;
import z2.a_2;

/**
 * Injects the staff registration screen with a presenter and a PermissionChecker, after the
 * BaseActivity injector.
 */
public final class RegisterStaffActivityMembersInjector
    implements a_2<RegisterStaffActivity>
{

    private final a_2<BaseActivity> membersInjector;
    private final Provider<StaffRegisterPresenter> presenterProvider;
    private final Provider<PermissionChecker> viewModelProvider;

    public RegisterStaffActivityMembersInjector(a_2<BaseActivity> baseInjector, Provider<StaffRegisterPresenter> p, Provider<PermissionChecker> permissionChecker)
    {
        membersInjector = baseInjector;
        presenterProvider = p;
        viewModelProvider = permissionChecker;
    }

    @Override
    public void d(RegisterStaffActivity pActivity)
    {
        // A null target throws NullPointerException before any provider is queried.
        if (pActivity == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            membersInjector.d(pActivity);
            pActivity.registerPresenter = (StaffRegisterPresenter)presenterProvider.get();
            // The PermissionChecker comes from the field named viewModelProvider; names and types
            // differ here.
            pActivity.permissions = (PermissionChecker)viewModelProvider.get();
            return;
        }
    }

}
