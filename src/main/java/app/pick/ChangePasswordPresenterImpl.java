package app.pick;

import app.base.BasePresenter;
import app.data.ParkingRepository;

/**
 * Presenter bound to an OwnerView; start() performs no work.
 */
public final class ChangePasswordPresenterImpl extends BasePresenter<OwnerView> implements OwnerPresenter {
   public ChangePasswordPresenterImpl(ParkingRepository appComponent, OwnerView view) {
      super(view);
   }

   @Override
   public void start() {
   }
}
