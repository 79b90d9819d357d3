/*
 * Completes dependency injection for a LoginActivity. After the null check, the base injector
 * fills the BaseActivity members. Then the login presenter and the permission checker are read
 * from their providers and written to the activity's fields. All three collaborators are given
 * once in the constructor.
 */
package app.injection;

import com.kakao.parking.staff.ui.activity.LoginActivity;

import javax.inject.Provider;

import app.permission.PermissionChecker;
import app.pick.LoginPresenterContract;
import app.ui.BaseActivity;
import dagger.MembersInjector;

public final class LoginActivityMembersInjector
    implements MembersInjector<LoginActivity>
{
    private final MembersInjector<BaseActivity> membersInjector;
    private final Provider<LoginPresenterContract> presenterProvider;
    private final Provider<PermissionChecker> permissionCheckerProvider;

    public LoginActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<LoginPresenterContract> presenter, Provider<PermissionChecker> permissionChecker)
    {
        membersInjector = baseInjector;
        presenterProvider = presenter;
        permissionCheckerProvider = permissionChecker;
    }

    @Override
    public void injectMembers(LoginActivity pActivity)
    {
        // Throws on a null activity before any provider is touched.
        if (pActivity == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            membersInjector.injectMembers(pActivity);
            // Each get runs once per injection, so every activity injected with this object
            // receives whatever the providers return on that call.
            pActivity.presenter = (LoginPresenterContract)presenterProvider.get();
            pActivity.permissions = (PermissionChecker)permissionCheckerProvider.get();
            return;
        }
    }

}
