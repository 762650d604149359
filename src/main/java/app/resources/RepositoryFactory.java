/*
 * Produces a LoginService on each get(). It reads an AppEnvironment, a Retrofit.Builder,
 * AuthPreferences and an AuthNavigator from their providers, in that order, and passes them to
 * authModule.provideAuthService. create is the only way to build one, and no result is kept
 * between calls.
 */
package app.resources;

import com.meldalio.oneapp.auth.di.AuthModule;

import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RepositoryFactory implements Factory {
  private final AuthModule authModule;

  private final Provider<AppEnvironment> settingsStore;

  /**
   * Supplies a Retrofit.Builder, passed as the second argument to provideAuthService.
   */
  private final Provider<Retrofit.Builder> apiCallback;

  private final Provider<AuthPreferences> authPreferences;

  private final Provider<AuthNavigator> authNavigator;

  private RepositoryFactory(final AuthModule authModule,
      final Provider<AppEnvironment> settingsStore,
      final Provider<Retrofit.Builder> apiCallback,
      final Provider<AuthPreferences> authPreferences,
      final Provider<AuthNavigator> authNavigator) {
    this.authModule = authModule;
    this.settingsStore = settingsStore;
    this.apiCallback = apiCallback;
    this.authPreferences = authPreferences;
    this.authNavigator = authNavigator;
  }

  public static Factory<LoginService> create(final AuthModule authModule,
      final Provider<AppEnvironment> settingsStore,
      final Provider<Retrofit.Builder> apiCallback,
      final Provider<AuthPreferences> authPreferences,
      final Provider<AuthNavigator> authNavigator) {
    return new RepositoryFactory(authModule, settingsStore, apiCallback, authPreferences, authNavigator);
  }

  @Override
  public final Object get() {
    LoginService result = authModule.provideAuthService(this.settingsStore.get(), this.apiCallback.get(), this.authPreferences.get(),
        this.authNavigator.get());
    // A null LoginService from the module is turned into a NullPointerException here instead of
    // being returned.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return (LoginService) result;
  }
}
