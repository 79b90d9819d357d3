/*
 * Injects a SmsVerificationActivity. The base injector fills the BaseActivity members, then the
 * OTP presenter is read from its provider and stored in the activity's presenter field.
 */
package app.injection;

import com.kakao.parking.staff.ui.activity.SmsVerificationActivity;

import javax.inject.Provider;

import app.pick.OtpPresenter;
import app.ui.BaseActivity;
import dagger.MembersInjector;

public final class SmsVerificationActivityMembersInjector
    implements MembersInjector<SmsVerificationActivity>
{

    private final MembersInjector<BaseActivity> membersInjector;
    private final Provider<OtpPresenter> presenterProvider;

    public SmsVerificationActivityMembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<OtpPresenter> presenter)
    {
        membersInjector = baseInjector;
        presenterProvider = presenter;
    }

    @Override
    public void injectMembers(SmsVerificationActivity pActivity)
    {
        // Null is rejected up front, before the base injector or the provider runs.
        if (pActivity == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            membersInjector.injectMembers(pActivity);
            // One provider call per injection, made after the base members are in place.
            pActivity.presenter = (OtpPresenter)presenterProvider.get();
            return;
        }
    }

}
