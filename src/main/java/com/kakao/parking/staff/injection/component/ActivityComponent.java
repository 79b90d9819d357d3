/*
 * Declares one inject overload per activity, for activities that receive @Inject fields from the
 * application's object graph.
 */
package com.kakao.parking.staff.injection.component;

import com.kakao.parking.staff.ui.activity.BeaconCheckActivity;
import com.kakao.parking.staff.ui.activity.ChangePasswordActivity;
import com.kakao.parking.staff.ui.activity.LoginActivity;
import com.kakao.parking.staff.ui.activity.MainActivity;
import com.kakao.parking.staff.ui.activity.ParkingLotListActivity;
import com.kakao.parking.staff.ui.activity.PermissionRequestActivity;
import com.kakao.parking.staff.ui.activity.PhoneNumberInputActivity;
import com.kakao.parking.staff.ui.activity.PickDetailActivity;
import com.kakao.parking.staff.ui.activity.RegisterStaffActivity;
import com.kakao.parking.staff.ui.activity.SettingActivity;
import com.kakao.parking.staff.ui.activity.SmsVerificationActivity;
import com.kakao.parking.staff.ui.activity.SplashActivity;

/**
 * Overloads are chosen by the static type of the argument, so callers must pass the concrete
 * activity type. DebugActivity, NotificationActivity and PersonalAgreementActivity have no
 * overload here. An activity must appear here to have its fields filled through this component.
 */
public interface ActivityComponent {

    void inject(BeaconCheckActivity target);

    void inject(ChangePasswordActivity changePasswordActivity);

    void inject(LoginActivity target);

    void inject(MainActivity target);

    void inject(ParkingLotListActivity target);

    void inject(PermissionRequestActivity target);

    void inject(PhoneNumberInputActivity target);

    void inject(PickDetailActivity pickDetailActivity);

    void inject(RegisterStaffActivity target);

    void inject(SettingActivity target);

    void inject(SmsVerificationActivity target);

    void inject(SplashActivity target);
}
