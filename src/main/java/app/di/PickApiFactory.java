/*
 * Supplies the PickAPI service created by StaffApi.INSTANCE, failing on a null module or a null
 * service.
 */
package app.di;

import com.kakao.parking.staff.data.remote.StaffApi;

import dagger.internal.Factory;

public final class PickApiFactory implements Factory {
    private final app.di.ApplicationModule module;
    public PickApiFactory(app.di.ApplicationModule module) { this.module = module; }
    @Override
    public final Object get() {
        app.di.ApplicationModule m = this.module;
        m.getClass();
        Object service = StaffApi.INSTANCE.createService(StaffApi.PickAPI.class);
        // A null from createService becomes this exception, so get() never returns null.
        if (service == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return service;
    }
}
