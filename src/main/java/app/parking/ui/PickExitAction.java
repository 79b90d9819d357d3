/*
 * Callback tied to one Pick inside a PickListAdapter: invoking it asks the adapter's pick
 * presenter to open that pick by its token, passing the exit type of the adapter's current parking
 * lot, or null when the adapter holds no lot.
 */
package app.parking.ui;

import app.pick.PickListContract;
import com.kakao.parking.staff.data.model.ParkingLotRecommend;
import com.kakao.parking.staff.data.model.Pick;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PickExitAction extends Lambda implements Function0 {
    final PickListAdapter owner;
    final Pick pick;

    @Override
    public final Unit invoke() {
        PickListContract presenter = this.owner.pickPresenter;
        if (presenter == null) {
            // An unset presenter fails with Kotlin's uninitialized-property exception naming
            // mainPresenter.
            Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
            throw null;
        } else {
            String token = this.pick.getToken();
            // The lot is read when the callback runs, not when it was created, so a lot changed
            // after binding is the one whose exit type is used.
            ParkingLotRecommend parkingLot = PickListAdapter.getParkingLot(this.owner);
            presenter.openPick(token, parkingLot != null ? parkingLot.getExitType() : null);
            return Unit.INSTANCE;
        }
    }

    PickExitAction(PickListAdapter pickListAdapter, Pick pick) {
        super(0);
        this.owner = pickListAdapter;
        this.pick = pick;
    }
}
