package injection;

import data.ParkingRepository;
import app.di.ApplicationModule;
import app.di.AuthApiProviderModule;
import app.di.ParkingLotApiProviderModule;
import app.di.PickApiProvider;
import app.di.PickApiProviderModule;
import app.di.SessionStoreProvider;
import app.push.PushNotifier;
import app.user.LocalUser;
import app.util.ApiClient;
import app.util.StaffApiInjector;

import com.kakao.parking.staff.data.remote.StaffApi;
import com.kakao.parking.staff.gcm.RegistrationIntentService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The application component. The user store and the repository are built once, on first use;
 * the API services are made when the repository is, so StaffApi loads only after StaffApp has
 * stored this component.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
    private Provider<LocalUser> provideSessionStoreProvider;
    private Provider<StaffApi.AuthAPI> authApiProviderModule;
    private Provider<StaffApi.PickAPI> pickApiProviderModule;
    private Provider<StaffApi.AppInfoAPI> pickApiProvider;
    private Provider<StaffApi.ParkingLotAPI> parkingLotApiProviderModule;
    private Provider<ParkingRepository> parkingRepositoryProvider;
    private MembersInjector<StaffApi> staffApiMembersInjector;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.provideSessionStoreProvider = DoubleCheck.provider(new SessionStoreProvider(builder.applicationModule));
        this.authApiProviderModule = new AuthApiProviderModule(builder.applicationModule);
        this.pickApiProviderModule = new PickApiProviderModule(builder.applicationModule);
        this.pickApiProvider = new PickApiProvider(builder.applicationModule);
        this.parkingLotApiProviderModule = new ParkingLotApiProviderModule(builder.applicationModule);
        this.parkingRepositoryProvider = DoubleCheck.provider(new ParkingRepositoryFactory(authApiProviderModule,
                pickApiProviderModule, pickApiProvider, parkingLotApiProviderModule, provideSessionStoreProvider));
        this.staffApiMembersInjector = new StaffApiInjector(MembersInjectors.<ApiClient>noOp(), provideSessionStoreProvider);
    }

    @Override
    public void inject(StaffApi staffApi) {
        staffApiMembersInjector.injectMembers(staffApi);
    }

    @Override
    public void inject(RegistrationIntentService registrationIntentService) {
        injectRegistrationIntentService(registrationIntentService);
    }

    @Override
    public void inject(PushNotifier pushNotifier) {
        injectPushNotifier(pushNotifier);
    }

    @Override
    public ParkingRepository parkingRepository() {
        return parkingRepositoryProvider.get();
    }

    private RegistrationIntentService injectRegistrationIntentService(RegistrationIntentService instance) {
        Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
        instance.dataManager = parkingRepositoryProvider.get();
        instance.localUser = provideSessionStoreProvider.get();
        return instance;
    }

    private PushNotifier injectPushNotifier(PushNotifier instance) {
        Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
        instance.setLocalUser(provideSessionStoreProvider.get());
        return instance;
    }

    public static final class Builder {
        private ApplicationModule applicationModule;

        private Builder() {
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public DaggerAppComponent build() {
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            return new DaggerAppComponent(this);
        }
    }

    /**
     * Builds the repository through its injected constructor on every get().
     */
    private static final class ParkingRepositoryFactory implements Factory<ParkingRepository> {
        private final Provider<StaffApi.AuthAPI> authApiProvider;
        private final Provider<StaffApi.PickAPI> pickApiProvider;
        private final Provider<StaffApi.AppInfoAPI> appInfoApiProvider;
        private final Provider<StaffApi.ParkingLotAPI> parkingLotApiProvider;
        private final Provider<LocalUser> localUserProvider;

        ParkingRepositoryFactory(Provider<StaffApi.AuthAPI> authApiProvider,
                                 Provider<StaffApi.PickAPI> pickApiProvider,
                                 Provider<StaffApi.AppInfoAPI> appInfoApiProvider,
                                 Provider<StaffApi.ParkingLotAPI> parkingLotApiProvider,
                                 Provider<LocalUser> localUserProvider) {
            this.authApiProvider = authApiProvider;
            this.pickApiProvider = pickApiProvider;
            this.appInfoApiProvider = appInfoApiProvider;
            this.parkingLotApiProvider = parkingLotApiProvider;
            this.localUserProvider = localUserProvider;
        }

        @Override
        public ParkingRepository get() {
            return new ParkingRepository(authApiProvider.get(), pickApiProvider.get(), appInfoApiProvider.get(),
                    parkingLotApiProvider.get(), localUserProvider.get());
        }
    }
}
