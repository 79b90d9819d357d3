package app.pick;

import com.kakao.parking.staff.data.model.ParkingLotRecommend;

public interface ParkingLotListContract {
   void checkVersion();

   /**
    * Selects the given lot; loadParkingLots loads the list and checkVersion the required version.
    */
   void selectParkingLot(ParkingLotRecommend parkingLot);

   void loadParkingLots();
}
