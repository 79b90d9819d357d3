package app.dagger;

import data.ParkingRepository;
import app.di.ActivityHelperProvider;
import app.di.ActivityHolder;
import app.di.ActivityNavigationHolder;
import app.di.ActivityNavigationProvider;
import app.di.ApiProvider;
import app.di.AuthApiProvider;
import app.di.CacheStoreProviderCast;
import app.di.ComponentCastHolder;
import app.di.DataManagerFactory;
import app.di.DataStoreProviderCast;
import app.di.ParkingLotApiProvider;
import app.di.ParkingLotRepositoryFactory;
import app.di.ParkingLotStoreProviderCast;
import app.di.ParkingRepositoryFactory;
import app.di.PickRepositoryFactory;
import app.di.PickStoreProviderCast;
import app.di.PrimaryRepositoryProvider;
import app.di.ProcessorFactory;
import app.di.RepositoryFactory;
import app.di.ServiceFactory;
import app.di.ServiceProvider;
import app.di.SessionStoreProviderCast;
import app.di.PresenterModule;
import app.di.StaffRepositoryFactory;
import app.di.UseCaseFactory;
import app.di.ViewModelFactory;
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
import app.parking.ui.ParkingMainFragmentInjector;
import app.parking.ui.ParkingMainFragmentProvider;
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
    private Provider<ParkingRepository> parkingRepositoryProvider;

    private Provider<BeaconCheckView> cacheStoreProviderCast;
    private Provider<PasswordChangeResultView> sessionStoreProviderCast;
    private Provider<MessageDialogView> dataStoreProviderCast;
    private Provider<LoginView> parkingLotStoreProviderCast;
    private Provider<PickListView> pickStoreProviderCast;
    private Provider<ParkingLotListView> activityHolder;
    private Provider<EntryCheckView> activityHelperProvider;
    private Provider<ParkingActionView> primaryRepositoryProvider;
    private Provider<StaffRegisterView> apiProvider;
    private Provider<PushSettingsView> authApiProvider;
    private Provider<OtpView> serviceProvider;
    private Provider<ProgressDialogView> parkingLotApiProvider;
    private Provider<presenter.ProgressView> progressSinkProvider;
    private Provider<PermissionChecker> activityNavigationProvider;

    private Provider<BeaconCheckPresenter> dataManagerFactory;
    private Provider<PasswordChangeContract> processorFactory;
    private Provider<LoginPresenterContract> serviceFactory;
    private Provider<PickListContract> repositoryFactory;
    private Provider<ParkingLotListContract> parkingLotRepositoryFactory;
    private Provider<EntryCheckPresenter> viewModelFactory;
    private Provider<ParkingActionPresenter> parkingRepositoryFactory;
    private Provider<StaffRegisterPresenter> pickRepositoryFactory;
    private Provider<PushSettingsPresenter> staffRepositoryFactory;
    private Provider<OtpPresenter> useCaseFactory;

    private Provider<PickListAdapter> parkingMainFragmentProvider;
    private Provider<ParkingLotAdapter> parkingLotAdapterProvider;
    private Provider<PermissionAdapter> permissionAdapterProvider;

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

    private DaggerActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The presenters' progress sink over the activity's progress dialog, or null when the
     * activity has none. It is a separate object, so a screen method that happens to be named
     * hideProgress() (LoginView) is never taken for it.
     */
    private static Provider<presenter.ProgressView> progressSink(final Provider<ProgressDialogView> dialogProvider) {
        return () -> {
            final ProgressDialogView dialog = dialogProvider.get();
            if (dialog == null) {
                return null;
            }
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

    private void initialize(final Builder builder) {
        this.parkingRepositoryProvider = new ParkingRepositoryFromAppComponent(builder.applicationComponent);

        this.cacheStoreProviderCast = new CacheStoreProviderCast(builder.componentCastHolder);
        this.sessionStoreProviderCast = new SessionStoreProviderCast(builder.componentCastHolder);
        this.dataStoreProviderCast = new DataStoreProviderCast(builder.componentCastHolder);
        this.parkingLotStoreProviderCast = new ParkingLotStoreProviderCast(builder.componentCastHolder);
        this.pickStoreProviderCast = new PickStoreProviderCast(builder.componentCastHolder);
        this.activityHolder = new ActivityHolder(builder.componentCastHolder);
        this.activityHelperProvider = new ActivityHelperProvider(builder.componentCastHolder);
        this.primaryRepositoryProvider = new PrimaryRepositoryProvider(builder.componentCastHolder);
        this.apiProvider = new ApiProvider(builder.componentCastHolder);
        this.authApiProvider = new AuthApiProvider(builder.componentCastHolder);
        this.serviceProvider = new ServiceProvider(builder.componentCastHolder);
        this.parkingLotApiProvider = new ParkingLotApiProvider(builder.componentCastHolder);
        this.progressSinkProvider = progressSink(parkingLotApiProvider);
        this.activityNavigationProvider = new ActivityNavigationProvider(builder.activityNavigationHolder);

        this.dataManagerFactory = DoubleCheck.provider(new DataManagerFactory(builder.staffModule,
                parkingRepositoryProvider, cacheStoreProviderCast));
        this.processorFactory = DoubleCheck.provider(new ProcessorFactory(builder.staffModule,
                parkingRepositoryProvider, sessionStoreProviderCast, progressSinkProvider, dataStoreProviderCast));
        this.serviceFactory = DoubleCheck.provider(new ServiceFactory(builder.staffModule,
                parkingRepositoryProvider, parkingLotStoreProviderCast, progressSinkProvider, dataStoreProviderCast));
        this.repositoryFactory = DoubleCheck.provider(new RepositoryFactory(builder.staffModule,
                parkingRepositoryProvider, pickStoreProviderCast, progressSinkProvider, dataStoreProviderCast));
        this.parkingLotRepositoryFactory = DoubleCheck.provider(new ParkingLotRepositoryFactory(builder.staffModule,
                parkingRepositoryProvider, activityHolder, progressSinkProvider));
        this.viewModelFactory = DoubleCheck.provider(new ViewModelFactory(builder.staffModule,
                parkingRepositoryProvider, activityHelperProvider));
        this.parkingRepositoryFactory = DoubleCheck.provider(new ParkingRepositoryFactory(builder.staffModule,
                parkingRepositoryProvider, primaryRepositoryProvider, progressSinkProvider, dataStoreProviderCast));
        this.pickRepositoryFactory = DoubleCheck.provider(new PickRepositoryFactory(builder.staffModule,
                parkingRepositoryProvider, apiProvider, progressSinkProvider, dataStoreProviderCast));
        this.staffRepositoryFactory = DoubleCheck.provider(new StaffRepositoryFactory(builder.staffModule,
                parkingRepositoryProvider, authApiProvider, progressSinkProvider, dataStoreProviderCast));
        this.useCaseFactory = DoubleCheck.provider(new UseCaseFactory(builder.staffModule,
                parkingRepositoryProvider, serviceProvider, progressSinkProvider, dataStoreProviderCast));

        // Unscoped: each get() is a new adapter, injected with this component's presenter.
        this.parkingMainFragmentProvider = new ParkingMainFragmentProvider(
                new ParkingMainFragmentInjector(MembersInjectors.noOp(), repositoryFactory));
        this.parkingLotAdapterProvider = new ParkingLotAdapterProvider(
                new ParkingLotAdapterInjector(MembersInjectors.noOp(), parkingLotRepositoryFactory));
        this.permissionAdapterProvider = new PermissionAdapterProvider(MembersInjectors.<PermissionAdapter>noOp());

        MembersInjector<BaseActivity> baseActivityMembersInjector = MembersInjectors.noOp();
        this.beaconCheckActivityMembersInjector = new BeaconCheckActivityMembersInjector(
                baseActivityMembersInjector, dataManagerFactory);
        this.changePasswordActivityMembersInjector = new ChangePasswordActivityMembersInjector(
                baseActivityMembersInjector, processorFactory);
        this.loginActivityMembersInjector = new LoginActivityMembersInjector(
                baseActivityMembersInjector, serviceFactory, activityNavigationProvider);
        this.mainActivityMembersInjector = new MainActivityMembersInjector(
                baseActivityMembersInjector, repositoryFactory, parkingMainFragmentProvider, activityNavigationProvider);
        this.parkingLotListActivityMembersInjector = new ParkingLotListActivityMembersInjector(
                baseActivityMembersInjector, parkingLotRepositoryFactory, parkingLotAdapterProvider, activityNavigationProvider);
        this.permissionRequestActivityMembersInjector = new PermissionRequestActivityMembersInjector(
                baseActivityMembersInjector, viewModelFactory, permissionAdapterProvider);
        this.phoneNumberInputActivityMembersInjector = new PhoneNumberInputActivityMembersInjector(
                baseActivityMembersInjector, activityNavigationProvider);
        this.pickDetailActivityMembersInjector = new PickDetailActivityMembersInjector(
                baseActivityMembersInjector, parkingRepositoryFactory);
        this.registerStaffActivityMembersInjector = new RegisterStaffActivityMembersInjector(
                baseActivityMembersInjector, pickRepositoryFactory, activityNavigationProvider);
        this.settingActivityMembersInjector = new SettingActivityMembersInjector(
                baseActivityMembersInjector, staffRepositoryFactory);
        this.smsVerificationActivityMembersInjector = new SmsVerificationActivityMembersInjector(
                baseActivityMembersInjector, useCaseFactory);
    }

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

    public static final class Builder {
        private AppComponent applicationComponent;
        private ActivityNavigationHolder activityNavigationHolder;
        private PresenterModule staffModule;
        private ComponentCastHolder componentCastHolder;

        private Builder() {
        }

        public DaggerActivityComponent build() {
            if (staffModule == null) {
                this.staffModule = new PresenterModule();
            }
            Preconditions.checkBuilderRequirement(activityNavigationHolder, ActivityNavigationHolder.class);
            Preconditions.checkBuilderRequirement(componentCastHolder, ComponentCastHolder.class);
            Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
            return new DaggerActivityComponent(this);
        }

        public Builder applicationComponent(AppComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public Builder activityNavigationHolder(ActivityNavigationHolder activityNavigationHolder) {
            this.activityNavigationHolder = Preconditions.checkNotNull(activityNavigationHolder);
            return this;
        }

        public Builder staffModule(PresenterModule staffModule) {
            this.staffModule = Preconditions.checkNotNull(staffModule);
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
            return Preconditions.checkNotNullFromComponent(applicationComponent.parkingRepository());
        }
    }
}
