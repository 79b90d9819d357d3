package app.injection;

import com.kakao.parking.staff.ui.activity.SmsVerificationActivity;

import javax.inject.Provider;

import app.pick.OtpPresenter;
import app.ui.BaseActivity;
import z2.a_2;

/**
 * Injects the SMS verification screen. The BaseActivity injector runs first, then the presenter
 * from the provider is assigned.
 */
public final class SmsVerificationActivityMembersInjector
    implements a_2<SmsVerificationActivity>
{

    private final a_2<BaseActivity> membersInjector;
    private final Provider<OtpPresenter> presenterProvider;

    public SmsVerificationActivityMembersInjector(a_2<BaseActivity> baseInjector, Provider<OtpPresenter> p)
    {
        membersInjector = baseInjector;
        presenterProvider = p;
    }

    @Override
    public void d(SmsVerificationActivity pActivity)
    {
        // A null target fails fast with NullPointerException.
        if (pActivity == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else
        {
            membersInjector.d(pActivity);
            pActivity.presenter = (OtpPresenter)presenterProvider.get();
            return;
        }
    }

}
