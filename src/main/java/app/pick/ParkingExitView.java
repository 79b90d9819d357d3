package app.pick;

import com.kakao.parking.staff.data.model.ExitType;
import com.kakao.parking.staff.data.model.PushModel;

/**
 * Callbacks for an exit-list screen; unlike the other views it does not extend BaseView.
 */
public interface ParkingExitView {
   void onRefresh();

   void setAutoExit(boolean on);

   void setPushEnabled(boolean on);

   void showEmpty();

   void showExit(String plateNumber, ExitType exitType);

   void showLoading();

   boolean isPushEnabled(PushModel pushModel);

   void onStart();

   void onStart2();

   void onStop();
}
