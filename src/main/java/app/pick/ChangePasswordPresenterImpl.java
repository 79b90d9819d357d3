package app.pick;

import base.BasePresenter;
import data.ParkingRepository;

/**
 * Presenter bound to an OwnerView; check() performs no work.
 */
public final class ChangePasswordPresenterImpl extends BasePresenter<OwnerView> implements BeaconCheckPresenter {
   public ChangePasswordPresenterImpl(ParkingRepository appComponent, OwnerView view) {
      super(view);
   }

   @Override
   public void check() {
   }
}
