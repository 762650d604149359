/*
 * Produces an AuthNavigator on each get() by reading the current AuthPreferences from its provider
 * and passing it to authModule.provideAuthLocalStore; nothing is cached between calls.
 */
package app.resources;

import com.meldalio.oneapp.auth.di.AuthModule;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NavigatorFactory implements Factory {
  private final AuthModule authModule;

  private final Provider<AuthPreferences> authPreferences;

  private NavigatorFactory(final AuthModule authModule, final Provider<AuthPreferences> authPreferences) {
    this.authModule = authModule;
    this.authPreferences = authPreferences;
  }

  public static Factory<AuthNavigator> create(final AuthModule authModule, final Provider<AuthPreferences> authPreferences) {
    return new NavigatorFactory(authModule, authPreferences);
  }

  @Override
  public final Object get() {
    AuthNavigator result = authModule.provideAuthLocalStore(this.authPreferences.get());
    // A null navigator from the module becomes a NullPointerException here rather than reaching
    // the code that asked for it.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return (AuthNavigator) result;
  }
}
