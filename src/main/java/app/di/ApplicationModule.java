package app.di;

import android.app.Application;

import javax.inject.Singleton;

import L2.h_2;
import store.CacheStore;
import store.SessionStore;

/**
 * Both stores are built from the one Application passed in at construction.
 */
public final class ApplicationModule {
    private final Application application;

    public ApplicationModule(Application application) {
        h_2.f(application, "application");
        this.application = application;
    }

    /**
     * Every direct call constructs a new store, because this module keeps no instance.
     */
    @Singleton
    public final CacheStore provideCacheStore() {
        return new CacheStore(this.application);
    }

    @Singleton
    public final SessionStore provideSessionStore() {
        return new SessionStore(this.application);
    }

}
