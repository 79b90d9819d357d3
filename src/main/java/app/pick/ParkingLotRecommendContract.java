package app.pick;

import com.kakao.parking.staff.data.model.ParkingLotRecommend;

public interface ParkingLotRecommendContract {
   void onStop();

   /**
    * Displays the given recommendation; start and onStop bracket the presenter's active period.
    */
   void showRecommend(ParkingLotRecommend recommendProduct);

   void start();
}
