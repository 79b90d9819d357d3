package app.di;

/**
 * The per-screen presenter module. Its presenter bindings live in the *PresenterFactory classes
 * of this package, which only check that the module is present.
 */
public final class PresenterModule {

    public PresenterModule() {
    }
}
