package app.pick;

/**
 * Presenter of the beacon check screen; both of its buttons call check().
 */
public interface BeaconCheckPresenter {
   void check();
}
