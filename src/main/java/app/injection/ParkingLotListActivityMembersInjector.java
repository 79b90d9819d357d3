/*
 * Injects a ParkingLotListActivity. The base injector sets the BaseActivity members, then the
 * parking-lot list presenter, the parking-lot adapter and the permission checker are fetched from
 * three providers and assigned in that order. The providers are captured once in the constructor
 * and queried afresh on every injectMembers call, so the injector keeps no per-activity state.
 */
package app.injection;

import com.kakao.parking.staff.ui.activity.ParkingLotListActivity;

import javax.inject.Provider;

import app.parking.ui.ParkingLotAdapter;
import app.permission.PermissionChecker;
import app.pick.ParkingLotListContract;
import app.ui.BaseActivity;
import dagger.MembersInjector;

public final class ParkingLotListActivityMembersInjector
    implements MembersInjector<ParkingLotListActivity>
{
    // ~ Instance Fields
    private final MembersInjector<BaseActivity> membersInjector;
    private final Provider<ParkingLotListContract> presenterProvider;
    private final Provider<ParkingLotAdapter> adapterProvider;
    private final Provider<PermissionChecker> permissionCheckerProvider;

    // ~ Constructors ---------------------------------------------------------

    public ParkingLotListActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<ParkingLotListContract> presenter, Provider<ParkingLotAdapter> adapter, Provider<PermissionChecker> permissionChecker)
    {
        membersInjector = baseInjector;
        presenterProvider = presenter;
        adapterProvider = adapter;
        permissionCheckerProvider = permissionChecker;
    }

    // ~ Methods --------------------------------------------------------------

    @Override
    public void injectMembers(ParkingLotListActivity pActivity)
    {
        // A null activity fails fast with NullPointerException; no provider is called and the base
        // injector is not run.
        if (pActivity == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            // Base first: the subclass fields are assigned only after BaseActivity's members have
            // been injected.
            membersInjector.injectMembers(pActivity);
            pActivity.parkingLotListPresenter = (ParkingLotListContract)presenterProvider.get();
            pActivity.parkingLotListAdapter = (ParkingLotAdapter)adapterProvider.get();
            pActivity.permissions = (PermissionChecker)permissionCheckerProvider.get();
            return;
        }
    }

}
