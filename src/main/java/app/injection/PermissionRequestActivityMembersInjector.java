/*
 * Injects a PermissionRequestActivity. Base members go in through the BaseActivity injector, then
 * a presenter and a permission adapter are each taken from their provider. Both providers are
 * fixed in the constructor and queried again on each call.
 */
package app.injection;

import com.kakao.parking.staff.ui.activity.PermissionRequestActivity;

import javax.inject.Provider;

import app.parking.ui.PermissionAdapter;
import app.pick.EntryCheckPresenter;
import app.ui.BaseActivity;
import dagger.MembersInjector;

public final class PermissionRequestActivityMembersInjector
    implements MembersInjector<PermissionRequestActivity>
{
    private final MembersInjector<BaseActivity> membersInjector;
    private final Provider<EntryCheckPresenter> presenterProvider;
    private final Provider<PermissionAdapter> adapterProvider;

    public PermissionRequestActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<EntryCheckPresenter> presenter, Provider<PermissionAdapter> adapter)
    {
        membersInjector = baseInjector;
        presenterProvider = presenter;
        adapterProvider = adapter;
    }

    @Override
    public void injectMembers(PermissionRequestActivity pActivity)
    {
        // Rejects a null activity before any injection work starts.
        if (pActivity == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            membersInjector.injectMembers(pActivity);
            // Presenter and adapter are set only after the base injector returns, so
            // BaseActivity's members already exist when they are assigned.
            pActivity.permissionRequestPresenter = (EntryCheckPresenter)presenterProvider.get();
            pActivity.permissionRequestAdapter = (PermissionAdapter)adapterProvider.get();
            return;
        }
    }

}
