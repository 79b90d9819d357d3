/*
 * Declares what the pick list screen asks of its presenter: lifecycle hooks, list loading, the
 * recommend switch, leaving or clearing the lot, opening a pick and version checks.
 */
package app.pick;

import com.kakao.parking.staff.data.model.ExitType;
import com.kakao.parking.staff.data.model.PushModel;

/**
 * Presenter contract of the pick list screen.
 */
public interface PickListContract {
   void pause();

   void switchRecommendState(boolean on);

   void loadPickList(boolean showProgress);

   void leaveParkingLot();

   void openPick(String pickToken, ExitType exitType);

   void clearParkingLot();

   boolean checkLogin(PushModel pushModel);

   void onStart();

   void checkVersion();

   void onStop();
}
