/*
 * View contract: ParkingActionPresenterImpl calls showPick on load, and showActionResult then
 * close after each successful action.
 */
package app.pick;

import com.kakao.parking.staff.data.model.ExitType;
import com.kakao.parking.staff.data.model.Pick;
import app.ui2.PickerMode;
import app.ui.BaseView;

public interface ParkingActionView extends BaseView {

    void showPick(Pick pick, ExitType exitType);

    void showActionResult(PickerMode mode);

    void close();

    void clearPickViews();
}
