/*
 * Wires one screen's dependencies. Builder collects the application component, two modules and a
 * cast holder, and build checks them. initialize then turns them into a graph of providers before
 * any inject call. View providers read the current screen through the cast holder, and presenter
 * factories combine a view with the repository and, for most presenters, a progress sink and a
 * message dialog. Per-activity members injectors then hand presenters, adapters and permission
 * checkers to each activity's fields. Each inject method only delegates to the injector for its
 * activity type.
 */
package app.dagger;

import data.ParkingRepository;
import app.di.BeaconCheckPresenterFactory;
import app.di.ChangePasswordPresenterFactory;
import app.di.OtpViewProvider;
import app.di.ComponentCastHolder;
import app.di.EntryCheckPresenterFactory;
import app.di.EntryCheckViewProvider;
import app.di.LoginPresenterFactory;
import app.di.LoginViewProvider;
import app.di.ParkingLotListPresenterFactory;
import app.di.MessageDialogProvider;
import app.di.OtpPresenterFactory;
import app.di.BeaconCheckViewProvider;
import app.di.ParkingActionPresenterFactory;
import app.di.ParkingActionViewProvider;
import app.di.ParkingLotListViewProvider;
import app.di.PickListViewProvider;
import app.di.PasswordChangeResultViewProvider;
import app.di.PermissionCheckerModule;
import app.di.PermissionCheckerProvider;
import app.di.PickListPresenterFactory;
import app.di.PresenterModule;
import app.di.ProgressDialogProvider;
import app.di.PushSettingsPresenterFactory;
import app.di.PushSettingsViewProvider;
import app.di.StaffRegisterPresenterFactory;
import app.di.StaffRegisterViewProvider;
import app.injection.BeaconCheckActivityMembersInjector;
import app.injection.ChangePasswordActivityMembersInjector;
import app.injection.LoginActivityMembersInjector;
import app.injection.MainActivityMembersInjector;
import app.injection.ParkingLotListActivityMembersInjector;
import app.injection.PermissionRequestActivityMembersInjector;
import app.injection.PhoneNumberInputActivityMembersInjector;
import app.injection.PickDetailActivityMembersInjector;
import app.injection.RegisterStaffActivityMembersInjector;
import app.injection.SettingActivityMembersInjector;
import app.injection.SmsVerificationActivityMembersInjector;
import presenter.MessageDialogView;
import app.mvp.ProgressDialogView;
import app.parking.ui.ParkingLotAdapter;
import app.parking.ui.ParkingLotAdapterInjector;
import app.parking.ui.ParkingLotAdapterProvider;
import app.parking.ui.PickListAdapterInjector;
import app.parking.ui.PickListAdapterProvider;
import app.parking.ui.PermissionAdapter;
import app.parking.ui.PermissionAdapterProvider;
import app.parking.ui.PickListAdapter;
import app.permission.PermissionChecker;
import app.pick.BeaconCheckPresenter;
import app.pick.OtpView;
import app.pick.EntryCheckPresenter;
import app.pick.EntryCheckView;
import app.pick.LoginPresenterContract;
import app.pick.LoginView;
import app.pick.OtpPresenter;
import app.pick.BeaconCheckView;
import app.pick.ParkingActionPresenter;
import app.pick.ParkingActionView;
import app.pick.PickListContract;
import app.pick.ParkingLotListContract;
import app.pick.ParkingLotListView;
import app.pick.PickListView;
import app.pick.PasswordChangeContract;
import app.pick.PasswordChangeResultView;
import app.pick.PushSettingsPresenter;
import app.pick.PushSettingsView;
import app.pick.StaffRegisterPresenter;
import app.pick.StaffRegisterView;
import app.ui.BaseActivity;

import com.kakao.parking.staff.injection.component.ActivityComponent;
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

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import injection.AppComponent;

import javax.inject.Provider;

/**
 * The per-screen component, one instance per injection. Presenters are scoped to the component,
 * so a screen and its list adapters share one presenter; adapters and permission checkers are
 * built anew on every request.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerActivityComponent implements ActivityComponent {
    // The repository always comes through the application component; this component never builds
    // one itself.
    private Provider<ParkingRepository> parkingRepositoryProvider;

    // Each view provider asks the cast holder for the current screen as one view type, at the
    // moment get() runs.
    private Provider<BeaconCheckView> beaconCheckViewProvider;
    private Provider<PasswordChangeResultView> passwordChangeResultViewProvider;
    private Provider<MessageDialogView> messageDialogProvider;
    private Provider<LoginView> loginViewProvider;
    private Provider<PickListView> pickListViewProvider;
    private Provider<ParkingLotListView> parkingLotListViewProvider;
    private Provider<EntryCheckView> entryCheckViewProvider;
    private Provider<ParkingActionView> parkingActionViewProvider;
    private Provider<StaffRegisterView> staffRegisterViewProvider;
    private Provider<PushSettingsView> pushSettingsViewProvider;
    private Provider<OtpView> otpViewProvider;
    private Provider<ProgressDialogView> progressDialogProvider;
    // Derived from progressDialogProvider by progressSink rather than read from the cast holder.
    private Provider<presenter.ProgressView> progressSinkProvider;
    private Provider<PermissionChecker> permissionCheckerProvider;

    // Presenter providers, wrapped in DoubleCheck in initialize so each presenter is built at most
    // once per component.
    private Provider<BeaconCheckPresenter> beaconCheckPresenterProvider;
    private Provider<PasswordChangeContract> changePasswordPresenterProvider;
    private Provider<LoginPresenterContract> loginPresenterProvider;
    private Provider<PickListContract> pickListPresenterProvider;
    private Provider<ParkingLotListContract> parkingLotListPresenterProvider;
    private Provider<EntryCheckPresenter> entryCheckPresenterProvider;
    private Provider<ParkingActionPresenter> parkingActionPresenterProvider;
    private Provider<StaffRegisterPresenter> staffRegisterPresenterProvider;
    private Provider<PushSettingsPresenter> pushSettingsPresenterProvider;
    private Provider<OtpPresenter> otpPresenterProvider;

    // Adapter providers are not wrapped in DoubleCheck, so each get() yields a new adapter.
    private Provider<PickListAdapter> pickListAdapterProvider;
    private Provider<ParkingLotAdapter> parkingLotAdapterProvider;
    private Provider<PermissionAdapter> permissionAdapterProvider;

    // One members injector per activity type that has injected fields; SplashActivity has none and
    // uses a no-op in its inject method.
    private MembersInjector<BeaconCheckActivity> beaconCheckActivityMembersInjector;
    private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;
    private MembersInjector<LoginActivity> loginActivityMembersInjector;
    private MembersInjector<MainActivity> mainActivityMembersInjector;
    private MembersInjector<ParkingLotListActivity> parkingLotListActivityMembersInjector;
    private MembersInjector<PermissionRequestActivity> permissionRequestActivityMembersInjector;
    private MembersInjector<PhoneNumberInputActivity> phoneNumberInputActivityMembersInjector;
    private MembersInjector<PickDetailActivity> pickDetailActivityMembersInjector;
    private MembersInjector<RegisterStaffActivity> registerStaffActivityMembersInjector;
    private MembersInjector<SettingActivity> settingActivityMembersInjector;
    private MembersInjector<SmsVerificationActivity> smsVerificationActivityMembersInjector;

    // Instances come only from Builder.build, which has checked the three required inputs and
    // filled in a default presenter module. initialize can therefore read the builder's fields as
    // set.
    private DaggerActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The presenters' progress sink over the activity's progress dialog, or null when the
     * activity has none. It is a separate object, so the screen's own methods stay apart from it.
     */
    private static Provider<presenter.ProgressView> progressSink(final Provider<ProgressDialogView> dialogProvider) {
        // The dialog provider is read on each get(), not when the sink provider is made. If the
        // screen yields no progress dialog at that moment, the result is null, and a presenter
        // built then receives a null progress sink.
        return () -> {
            final ProgressDialogView dialog = dialogProvider.get();
            if (dialog == null) {
                return null;
            }
            // Each get() builds a new wrapper. showProgress maps to showProgressDialog and
            // hideProgress to dismissProgressDialog on the captured dialog.
            return new presenter.ProgressView() {
                @Override
                public void showProgress() {
                    dialog.showProgressDialog();
                }

                @Override
                public void hideProgress() {
                    dialog.dismissProgressDialog();
                }
            };
        };
    }

    // The order of assignments matters. It runs from leaf providers, to presenters that take them,
    // to adapters that take presenters, to injectors that take all of these. Because each
    // constructor receives the field's current value, moving a line above the one that assigns its
    // input would pass null into that factory.
    private void initialize(final Builder builder) {
        this.parkingRepositoryProvider = new ParkingRepositoryFromAppComponent(builder.applicationComponent);

        this.beaconCheckViewProvider = new BeaconCheckViewProvider(builder.componentCastHolder);
        this.passwordChangeResultViewProvider = new PasswordChangeResultViewProvider(builder.componentCastHolder);
        this.messageDialogProvider = new MessageDialogProvider(builder.componentCastHolder);
        this.loginViewProvider = new LoginViewProvider(builder.componentCastHolder);
        this.pickListViewProvider = new PickListViewProvider(builder.componentCastHolder);
        this.parkingLotListViewProvider = new ParkingLotListViewProvider(builder.componentCastHolder);
        this.entryCheckViewProvider = new EntryCheckViewProvider(builder.componentCastHolder);
        this.parkingActionViewProvider = new ParkingActionViewProvider(builder.componentCastHolder);
        this.staffRegisterViewProvider = new StaffRegisterViewProvider(builder.componentCastHolder);
        this.pushSettingsViewProvider = new PushSettingsViewProvider(builder.componentCastHolder);
        this.otpViewProvider = new OtpViewProvider(builder.componentCastHolder);
        this.progressDialogProvider = new ProgressDialogProvider(builder.componentCastHolder);
        // Must follow the assignment of progressDialogProvider, since progressSink captures the
        // provider object passed in at this point.
        this.progressSinkProvider = progressSink(progressDialogProvider);
        this.permissionCheckerProvider = new PermissionCheckerProvider(builder.permissionCheckerModule);

        // DoubleCheck caches the first get() result, so every later get() on this component
        // returns the same presenter. For example, MainActivity and each PickListAdapter built for
        // it receive the one pick-list presenter.
        this.beaconCheckPresenterProvider = DoubleCheck.provider(new BeaconCheckPresenterFactory(builder.presenterModule,
                parkingRepositoryProvider, beaconCheckViewProvider));
        // The password, login, pick list, parking action, staff register, push settings and OTP
        // presenters take the repository, their view, the progress sink and the message dialog.
        // The beacon check and entry check presenters take only the repository and their view.
        this.changePasswordPresenterProvider = DoubleCheck.provider(new ChangePasswordPresenterFactory(builder.presenterModule,
                parkingRepositoryProvider, passwordChangeResultViewProvider, progressSinkProvider, messageDialogProvider));
        this.loginPresenterProvider = DoubleCheck.provider(new LoginPresenterFactory(builder.presenterModule,
                parkingRepositoryProvider, loginViewProvider, progressSinkProvider, messageDialogProvider));
        this.pickListPresenterProvider = DoubleCheck.provider(new PickListPresenterFactory(builder.presenterModule,
                parkingRepositoryProvider, pickListViewProvider, progressSinkProvider, messageDialogProvider));
        // The parking lot list presenter takes a progress sink but no message dialog.
        this.parkingLotListPresenterProvider = DoubleCheck.provider(new ParkingLotListPresenterFactory(builder.presenterModule,
                parkingRepositoryProvider, parkingLotListViewProvider, progressSinkProvider));
        this.entryCheckPresenterProvider = DoubleCheck.provider(new EntryCheckPresenterFactory(builder.presenterModule,
                parkingRepositoryProvider, entryCheckViewProvider));
        this.parkingActionPresenterProvider = DoubleCheck.provider(new ParkingActionPresenterFactory(builder.presenterModule,
                parkingRepositoryProvider, parkingActionViewProvider, progressSinkProvider, messageDialogProvider));
        this.staffRegisterPresenterProvider = DoubleCheck.provider(new StaffRegisterPresenterFactory(builder.presenterModule,
                parkingRepositoryProvider, staffRegisterViewProvider, progressSinkProvider, messageDialogProvider));
        this.pushSettingsPresenterProvider = DoubleCheck.provider(new PushSettingsPresenterFactory(builder.presenterModule,
                parkingRepositoryProvider, pushSettingsViewProvider, progressSinkProvider, messageDialogProvider));
        this.otpPresenterProvider = DoubleCheck.provider(new OtpPresenterFactory(builder.presenterModule,
                parkingRepositoryProvider, otpViewProvider, progressSinkProvider, messageDialogProvider));

        // Unscoped: each get() is a new adapter, injected with this component's presenter.
        this.pickListAdapterProvider = new PickListAdapterProvider(
                new PickListAdapterInjector(MembersInjectors.noOp(), pickListPresenterProvider));
        // Like the pick-list adapters, each parking lot adapter is injected with the scoped
        // parking lot list presenter, the same instance its activity receives.
        this.parkingLotAdapterProvider = new ParkingLotAdapterProvider(
                new ParkingLotAdapterInjector(MembersInjectors.noOp(), parkingLotListPresenterProvider));
        // The permission adapter gets a no-op injector, so it receives no presenter.
        this.permissionAdapterProvider = new PermissionAdapterProvider(MembersInjectors.<PermissionAdapter>noOp());

        // BaseActivity contributes no injected fields, so one shared no-op is passed as the
        // supertype injector to every activity injector below.
        MembersInjector<BaseActivity> baseActivityMembersInjector = MembersInjectors.noOp();
        this.beaconCheckActivityMembersInjector = new BeaconCheckActivityMembersInjector(
                baseActivityMembersInjector, beaconCheckPresenterProvider);
        this.changePasswordActivityMembersInjector = new ChangePasswordActivityMembersInjector(
                baseActivityMembersInjector, changePasswordPresenterProvider);
        // The login, main, parking lot list, phone number input and staff register activities also
        // get a permission checker. Its provider is not wrapped in DoubleCheck, so each injection
        // calls through to the permission checker module.
        this.loginActivityMembersInjector = new LoginActivityMembersInjector(
                baseActivityMembersInjector, loginPresenterProvider, permissionCheckerProvider);
        // MainActivity receives both the pick-list presenter and the adapter provider, and that
        // provider injects the same presenter into each adapter it creates.
        this.mainActivityMembersInjector = new MainActivityMembersInjector(
                baseActivityMembersInjector, pickListPresenterProvider, pickListAdapterProvider, permissionCheckerProvider);
        this.parkingLotListActivityMembersInjector = new ParkingLotListActivityMembersInjector(
                baseActivityMembersInjector, parkingLotListPresenterProvider, parkingLotAdapterProvider, permissionCheckerProvider);
        // PermissionRequestActivity pairs the entry check presenter with the permission adapter
        // provider.
        this.permissionRequestActivityMembersInjector = new PermissionRequestActivityMembersInjector(
                baseActivityMembersInjector, entryCheckPresenterProvider, permissionAdapterProvider);
        this.phoneNumberInputActivityMembersInjector = new PhoneNumberInputActivityMembersInjector(
                baseActivityMembersInjector, permissionCheckerProvider);
        this.pickDetailActivityMembersInjector = new PickDetailActivityMembersInjector(
                baseActivityMembersInjector, parkingActionPresenterProvider);
        this.registerStaffActivityMembersInjector = new RegisterStaffActivityMembersInjector(
                baseActivityMembersInjector, staffRegisterPresenterProvider, permissionCheckerProvider);
        this.settingActivityMembersInjector = new SettingActivityMembersInjector(
                baseActivityMembersInjector, pushSettingsPresenterProvider);
        this.smsVerificationActivityMembersInjector = new SmsVerificationActivityMembersInjector(
                baseActivityMembersInjector, otpPresenterProvider);
    }

    // Each inject method only delegates to the matching members injector. Injecting the same
    // activity twice hands it the same scoped presenter again.
    @Override
    public void inject(BeaconCheckActivity target) {
        beaconCheckActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(ChangePasswordActivity changePasswordActivity) {
        changePasswordActivityMembersInjector.injectMembers(changePasswordActivity);
    }

    @Override
    public void inject(LoginActivity target) {
        loginActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(MainActivity target) {
        mainActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(ParkingLotListActivity target) {
        parkingLotListActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(PermissionRequestActivity target) {
        permissionRequestActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(PhoneNumberInputActivity target) {
        phoneNumberInputActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(PickDetailActivity pickDetailActivity) {
        pickDetailActivityMembersInjector.injectMembers(pickDetailActivity);
    }

    @Override
    public void inject(RegisterStaffActivity target) {
        registerStaffActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(SettingActivity target) {
        settingActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(SmsVerificationActivity target) {
        smsVerificationActivityMembersInjector.injectMembers(target);
    }

    @Override
    public void inject(SplashActivity target) {
        // SplashActivity has no injected members.
        MembersInjectors.<SplashActivity>noOp().injectMembers(target);
    }

    // Of the four inputs, only presenterModule is optional; build rejects a missing application
    // component, permission checker module or cast holder.
    public static final class Builder {
        private AppComponent applicationComponent;
        private PermissionCheckerModule permissionCheckerModule;
        private PresenterModule presenterModule;
        private ComponentCastHolder componentCastHolder;

        private Builder() {
        }

        public DaggerActivityComponent build() {
            // A missing presenter module is replaced with a new PresenterModule rather than
            // treated as an error.
            if (presenterModule == null) {
                this.presenterModule = new PresenterModule();
            }
            // checkBuilderRequirement throws an IllegalStateException naming the class when a
            // required input was never set.
            Preconditions.checkBuilderRequirement(permissionCheckerModule, PermissionCheckerModule.class);
            Preconditions.checkBuilderRequirement(componentCastHolder, ComponentCastHolder.class);
            Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
            return new DaggerActivityComponent(this);
        }

        public Builder applicationComponent(AppComponent applicationComponent) {
            // Each setter rejects null at once with a NullPointerException, so a null cannot slip
            // through to build.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public Builder permissionCheckerModule(PermissionCheckerModule permissionCheckerModule) {
            this.permissionCheckerModule = Preconditions.checkNotNull(permissionCheckerModule);
            return this;
        }

        public Builder presenterModule(PresenterModule presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        public Builder componentCastHolder(ComponentCastHolder componentCastHolder) {
            this.componentCastHolder = Preconditions.checkNotNull(componentCastHolder);
            return this;
        }
    }

    /**
     * Reads the repository from the application component on every get(); the application
     * component keeps the one instance.
     */
    private static final class ParkingRepositoryFromAppComponent implements Provider<ParkingRepository> {
        private final AppComponent applicationComponent;

        ParkingRepositoryFromAppComponent(AppComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ParkingRepository get() {
            // checkNotNullFromComponent throws a NullPointerException if the application component
            // returns a null repository, so presenters never receive null here.
            return Preconditions.checkNotNullFromComponent(applicationComponent.parkingRepository());
        }
    }
}
