/*
 * Injects a ChangePasswordActivity in two steps: the base injector fills everything BaseActivity
 * declares, then the password-change presenter is taken from its provider and stored on the
 * activity. Both dependencies are fixed at construction, and each injectMembers call asks the
 * provider again.
 */
package app.injection;

import com.kakao.parking.staff.ui.activity.ChangePasswordActivity;

import javax.inject.Provider;

import app.pick.PasswordChangeContract;
import app.ui.BaseActivity;
import dagger.MembersInjector;

public final class ChangePasswordActivityMembersInjector
    implements MembersInjector<ChangePasswordActivity>
{

    private final MembersInjector<BaseActivity> membersInjector;
    private final Provider<PasswordChangeContract> presenterProvider;

    public ChangePasswordActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<PasswordChangeContract> presenter)
    {
        membersInjector = baseInjector;
        presenterProvider = presenter;
    }

    @Override
    public void injectMembers(ChangePasswordActivity pActivity)
    {
        if (pActivity == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            // Base members go in before the subclass field, so BaseActivity's members are already
            // set when the presenter is assigned.
            membersInjector.injectMembers(pActivity);
            pActivity.changePasswordPresenter = (PasswordChangeContract)presenterProvider.get();
            return;
        }
    }

}
