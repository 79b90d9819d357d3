package injection;

import data.ParkingRepository;
import app.push.PushNotifier;

import com.kakao.parking.staff.data.remote.StaffApi;
import com.kakao.parking.staff.gcm.RegistrationIntentService;

/**
 * The application-wide component that StaffApp builds once. The activity component reads the
 * repository from it.
 */
public interface AppComponent {

    void inject(StaffApi staffApi);

    void inject(RegistrationIntentService registrationIntentService);

    void inject(PushNotifier pushNotifier);

    ParkingRepository parkingRepository();
}
