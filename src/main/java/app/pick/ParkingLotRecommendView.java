package app.pick;

import com.kakao.parking.staff.data.model.ParkingLotRecommend;
import app.ui2.ErrorType;
import app.ui.BaseView;

import java.util.List;

/**
 * View contract for listing parking lot recommendations, an empty state and a loading state.
 */
public interface ParkingLotRecommendView extends BaseView {

    void showRecommendations(List<ParkingLotRecommend> recommendations);

    void showEmpty();

    void setLoading(boolean loading);

    void onRecommendationSelected(ErrorType errorType);
}
