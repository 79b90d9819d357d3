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
 * Screen callbacks for the parking-lot product list, its filters, and the confirmation and product
 * dialogs.
 */
public interface ParkingLotView extends BaseView {
   void hideLoading();

   void onStart2();

   void refresh();

   void showConfirm(Function0<Unit> onUpdate);

   void showEmpty();

   void showExit(String plateNumber, ExitType exitType);

   void showItem(ErrorType type);

   void showLoading();

   void showPage(int pageIndex);

   void showProductDialog(Function0<Unit> onUpdate, ProductType recommendState);

   /**
    * All three Boolean flags are boxed, so each may be null.
    */
   void showProductFilter(Boolean recommendState, Boolean fieldNowOpened, Boolean kakaoNowOpened, ProductType productType);

   void showRecommendations(List<Pick> fieldProducts, List<Pick> kakaoProducts, ParkingLotRecommend recommendProduct);
}
