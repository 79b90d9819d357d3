package app.pick;

import com.kakao.parking.staff.data.model.ParkingLotRecommend;
import app.ui2.ErrorType;
import app.ui.BaseView;

import java.util.List;

/**
 * View contract for listing parking lots, the update prompt, a load error, and opening the pick
 * list of the selected lot.
 */
public interface ParkingLotListView extends BaseView {

    void showParkingLots(List<ParkingLotRecommend> parkingLots);

    void showUpdateRequired();

    void openPickList(boolean multiParkingList);

    void showLoadError(ErrorType errorType);
}
