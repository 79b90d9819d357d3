/*
 * Wires a MainActivity: base members first, then the pick-list presenter, two pick-list adapters
 * and the permission checker, each read from its provider. The same adapter provider serves both
 * the today and tomorrow lists, so it is called twice per injection.
 */
package app.injection;

import com.kakao.parking.staff.ui.activity.MainActivity;

import javax.inject.Provider;

import app.parking.ui.PickListAdapter;
import app.permission.PermissionChecker;
import app.pick.PickListContract;
import app.ui.BaseActivity;
import dagger.MembersInjector;

public final class MainActivityMembersInjector
    implements MembersInjector<MainActivity>
{
    private final MembersInjector<BaseActivity> membersInjector;
    private final Provider<PickListContract> presenterProvider;
    private final Provider<PickListAdapter> adapterProvider;
    private final Provider<PermissionChecker> permissionCheckerProvider;

    public MainActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<PickListContract> presenter, Provider<PickListAdapter> adapter, Provider<PermissionChecker> permissionChecker)
    {
        membersInjector = baseInjector;
        presenterProvider = presenter;
        adapterProvider = adapter;
        permissionCheckerProvider = permissionChecker;
    }

    @Override
    public void injectMembers(MainActivity pActivity)
    {
        if (pActivity == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            // The base injector runs first so BaseActivity's members are in place before the
            // fields below are set.
            membersInjector.injectMembers(pActivity);
            pActivity.mainPresenter = (PickListContract)presenterProvider.get();
            pActivity.todayPickListAdapter = (PickListAdapter)adapterProvider.get();
            // This is a second get call rather than a reuse of the first result, so whether the
            // two lists share one adapter object depends on how that provider is scoped.
            pActivity.tomorrowPickListAdapter = (PickListAdapter)adapterProvider.get();
            pActivity.permissions = (PermissionChecker)permissionCheckerProvider.get();
            return;
        }
    }

}
