/*
 * Fills in a StaffApi's members and publishes the current LocalUser as a static, so each injection
 * overwrites StaffApi.localUser for the whole process.
 */
package app.util;

import com.kakao.parking.staff.data.remote.StaffApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.user.LocalUser;

/**
 * Injects the ApiClient members first, then sets the static StaffApi.localUser that logout requires.
 */
public final class StaffApiInjector implements MembersInjector {

    private final MembersInjector<ApiClient> delegate;
    private final Provider<LocalUser> localUserProvider;

    public StaffApiInjector(MembersInjector<ApiClient> delegate, Provider<LocalUser> localUserProvider) {
        this.delegate = delegate;
        this.localUserProvider = localUserProvider;
    }

    @Override
    public final void injectMembers(Object o) {
        StaffApi api = (StaffApi) o;
        // A null target throws before either step runs, leaving localUser unchanged.
        if (api == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        delegate.injectMembers(api);
        // The provider is asked once per injection.
        StaffApi.localUser = this.localUserProvider.get();
    }
}
