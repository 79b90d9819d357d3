/*
 * Wires the application graph by hand. initialize builds the providers in dependency order: the
 * user store and the four API factories, then the repository factory that captures them, then the
 * StaffApi injector that captures the user provider. DoubleCheck wraps the user store and the
 * repository, so each is built on the first get() and then reused. The three inject methods write
 * those shared instances into objects the system creates, and parkingRepository() hands out the
 * same cached repository.
 */
package injection;

import data.ParkingRepository;
import app.di.AppInfoApiFactory;
import app.di.ApplicationModule;
import app.di.AuthApiFactory;
import app.di.LocalUserProvider;
import app.di.ParkingLotApiFactory;
import app.di.PickApiFactory;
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
    // Cached by DoubleCheck, so the repository, StaffApi, RegistrationIntentService and
    // PushNotifier all receive one LocalUser.
    private Provider<LocalUser> localUserProvider;
    private Provider<StaffApi.AuthAPI> authApiProvider;
    private Provider<StaffApi.PickAPI> pickApiProvider;
    private Provider<StaffApi.AppInfoAPI> appInfoApiProvider;
    private Provider<StaffApi.ParkingLotAPI> parkingLotApiProvider;
    // Cached as well: parkingRepository() and RegistrationIntentService get the same instance.
    private Provider<ParkingRepository> parkingRepositoryProvider;
    // Fills the members of a StaffApi it is given; it does not create the StaffApi.
    private MembersInjector<StaffApi> staffApiMembersInjector;

    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // These providers must be assigned before the lines that pass them on. The repository
        // factory and the StaffApi injector copy the references when they are built, so a later
        // assignment would leave them holding null.
        this.localUserProvider = DoubleCheck.provider(new LocalUserProvider(builder.applicationModule));
        // The API factories are not wrapped here; caching the repository is what limits how often
        // they are called.
        this.authApiProvider = new AuthApiFactory(builder.applicationModule);
        this.pickApiProvider = new PickApiFactory(builder.applicationModule);
        this.appInfoApiProvider = new AppInfoApiFactory(builder.applicationModule);
        this.parkingLotApiProvider = new ParkingLotApiFactory(builder.applicationModule);
        // The factory builds a new repository on each get(); DoubleCheck turns that into one
        // instance.
        this.parkingRepositoryProvider = DoubleCheck.provider(new ParkingRepositoryFactory(authApiProvider,
                pickApiProvider, appInfoApiProvider, parkingLotApiProvider, localUserProvider));
        // The no-op injector fills none of the ApiClient members; the user provider is what
        // StaffApiInjector gets to set.
        this.staffApiMembersInjector = new StaffApiInjector(MembersInjectors.<ApiClient>noOp(), localUserProvider);
    }

    @Override
    public void inject(StaffApi staffApi) {
        // Called with an existing StaffApi, which the injector fills with the cached user store.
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
        // Both fields come from cached providers, so the service shares the repository and user
        // store with every other consumer.
        instance.dataManager = parkingRepositoryProvider.get();
        instance.localUser = localUserProvider.get();
        return instance;
    }

    private PushNotifier injectPushNotifier(PushNotifier instance) {
        Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
        // PushNotifier takes its user store through a setter instead of a field.
        instance.setLocalUser(localUserProvider.get());
        return instance;
    }

    public static final class Builder {
        private ApplicationModule applicationModule;

        private Builder() {
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // A null module is refused here, when it is set, not later in build.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public DaggerAppComponent build() {
            // Building without ever calling applicationModule fails here, before any provider is
            // made.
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
            // Asks each provider once per call; under the DoubleCheck above, this runs only the
            // first time.
            return new ParkingRepository(authApiProvider.get(), pickApiProvider.get(), appInfoApiProvider.get(),
                    parkingLotApiProvider.get(), localUserProvider.get());
        }
    }
}
