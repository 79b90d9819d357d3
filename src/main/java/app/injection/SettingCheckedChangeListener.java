package app.injection;

import android.widget.CompoundButton;

import com.kakao.parking.staff.ui.activity.SettingActivity;

import app.pick.PushSettingsPresenter;

public final class SettingCheckedChangeListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    // ~ Instance Fields
    public final SettingActivity activity;

    // ~ Constructors ---------------------------------------------------------

    public SettingCheckedChangeListener(SettingActivity settingActivity)
    {
        activity = settingActivity;
    }

    // ~ Methods --------------------------------------------------------------

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // The presenter is read when the switch changes, not in the constructor, so the injected
        // one is used. Its isChecked is the new checked state.
        PushSettingsPresenter presenter = activity.settingPresenter;
        presenter.setPushReception(isChecked);
    }
}
