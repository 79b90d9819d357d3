package app.util;

import com.kakao.parking.staff.data.remote.StaffApi;

import javax.inject.Provider;

import local.LocalUser;

/**
 * Injects the BaseApi members first, then sets the static StaffApi.localUser that logout requires.
 */
public final class StaffApiInjector implements z2.a_2 {

    private final z2.a_2<BaseApi> delegate;
    private final Provider<LocalUser> localUserProvider;

    public StaffApiInjector(z2.a_2<BaseApi> delegate, Provider<LocalUser> localUserProvider) {
        this.delegate = delegate;
        this.localUserProvider = localUserProvider;
    }

    @Override
    public final void d(Object o) {
        StaffApi api = (StaffApi) o;
        if (api == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        delegate.d(api);
        // The field is static, so the most recent injection replaces it for every caller.
        StaffApi.localUser = this.localUserProvider.get();
    }
}
