package app.injection;

import com.kakao.parking.staff.ui.activity.LoginActivity;

import javax.inject.Provider;

import app.permission.PermissionChecker;
import app.pick.LoginPresenterContract;
import app.ui.BaseActivity;
import dagger.MembersInjector;

/**
 * Injects the login screen with a presenter and a PermissionChecker, after the BaseActivity
 * injector has run.
 */
public final class LoginActivityMembersInjector
    implements MembersInjector<LoginActivity>
{
    private final MembersInjector<BaseActivity> membersInjector;
    private final Provider<LoginPresenterContract> presenterProvider;
    private final Provider<PermissionChecker> viewModelProvider;

    public LoginActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<LoginPresenterContract> p, Provider<PermissionChecker> permissionChecker)
    {
        membersInjector = baseInjector;
        presenterProvider = p;
        viewModelProvider = permissionChecker;
    }

    @Override
    public void injectMembers(LoginActivity pActivity)
    {
        // A null target throws NullPointerException instead of being skipped.
        if (pActivity == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            // Base fields are injected before the subclass fields, following the class hierarchy.
            membersInjector.injectMembers(pActivity);
            pActivity.presenter = (LoginPresenterContract)presenterProvider.get();
            // The field named viewModelProvider supplies the PermissionChecker; the declared type
            // decides what is injected.
            pActivity.permissions = (PermissionChecker)viewModelProvider.get();
            return;
        }
    }

}
