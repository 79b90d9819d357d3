package app.pick;

import com.kakao.parking.staff.data.model.ExitType;

import java.util.Date;

/**
 * In the implementation, every action does nothing until a pick token has been set.
 */
public interface ParkingActionPresenter {
    void enterParking(Date date);
    void exitParking(Date date);
    void usePass();
    void loadPick();

    void setExitType(ExitType exitType);
    void setPickToken(String pickToken);
}
