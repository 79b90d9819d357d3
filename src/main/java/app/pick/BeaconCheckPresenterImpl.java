package app.pick;

import base.BasePresenter;
import data.ParkingRepository;

/**
 * Presenter bound to an BeaconCheckView; check() performs no work.
 */
public final class BeaconCheckPresenterImpl extends BasePresenter<BeaconCheckView> implements BeaconCheckPresenter {
   public BeaconCheckPresenterImpl(ParkingRepository repository, BeaconCheckView view) {
      super(view);
   }

   @Override
   public void check() {
   }
}
