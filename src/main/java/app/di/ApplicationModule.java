/*
 * Holds the Application and builds the auth preferences and the local user from it on request.
 */
package app.di;

import android.app.Application;

import javax.inject.Singleton;

import kotlin.jvm.internal.Intrinsics;
import app.storage.AuthPreferences;
import app.user.LocalUser;

public final class ApplicationModule {
    private final Application application;

    public ApplicationModule(Application application) {
        // Rejects null up front, so both provide methods can use the field unchecked.
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    @Singleton
    public final AuthPreferences provideAuthPreferences() {
        // No cache is kept here, so each direct call builds a new object.
        return new AuthPreferences(this.application);
    }

    @Singleton
    public final LocalUser provideLocalUser() {
        return new LocalUser(this.application);
    }

}
