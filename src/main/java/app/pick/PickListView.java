/*
 * A presenter drives the pick list screen through these callbacks. It shows and hides the refresh
 * indicator around loading, hands over today's and tomorrow's picks together with their lot, and
 * shows the pick count. It opens the login screen, the lot list or a single pick. Before the lot's
 * recommend state is switched, the presenter passes its follow-up step to a confirmation callback.
 */
package app.pick;

import com.kakao.parking.staff.data.model.ExitType;
import com.kakao.parking.staff.data.model.ParkingLotRecommend;
import com.kakao.parking.staff.data.model.Pick;
import com.kakao.parking.staff.data.model.ProductType;
import app.ui.BaseView;
import app.ui2.ErrorType;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import java.util.List;

/**
 * Screen callbacks for a lot's pick lists, the lot's state, and the dialogs that confirm switching
 * its recommend state.
 */
public interface PickListView extends BaseView {
   void openParkingLotList();

   void showUpdateRequired();

   /**
    * This call and hideRefreshing bracket a load.
    */
   void showRefreshing();

   /**
    * The callback is the presenter's next step; what runs after the user confirms is what the
    * implementation does with it.
    */
   void confirmRecommendOn(Function0<Unit> onConfirm);

   void hideRefreshing();

   void openPick(String pickToken, ExitType exitType);

   void showLoadError(ErrorType type);

   void openLogin();

   void showPickCount(int count);

   void confirmRecommendOff(Function0<Unit> onConfirm, ProductType productType);

   /**
    * The states are boxed Booleans, so each of them may be passed as null.
    */
   void showParkingLotState(Boolean recommendState, Boolean fieldNowOpened, Boolean kakaoNowOpened, ProductType productType);

   void showPickLists(List<Pick> todayPicks, List<Pick> tomorrowPicks, ParkingLotRecommend parkingLot);
}
