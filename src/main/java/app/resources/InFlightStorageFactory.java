/*
 * Supplies InFlightStorage from the same two inputs the PermissionChecker factory uses, a Context
 * and a SessionManager2. Each get() reads both providers, calls module.provideInFlightStorage, and
 * turns a null result into a NullPointerException.
 */
package app.resources;

import android.content.Context;

import com.meldalio.oneapp.inflight.di.InFlightModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InFlightStorageFactory implements Factory<InFlightStorage> {
  private final InFlightModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SessionManager2> sessionManagerProvider;

  private InFlightStorageFactory(
      InFlightModule module,
      Provider<Context> contextProvider,
      Provider<SessionManager2> sessionManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * The only way to get an instance, since the constructor is private.
   */
  public static Factory<InFlightStorage> create(
      InFlightModule module,
      Provider<Context> contextProvider,
      Provider<SessionManager2> sessionManagerProvider) {
    return new InFlightStorageFactory(module, contextProvider, sessionManagerProvider);
  }

  @Override
  public InFlightStorage get() {
    // The context is read first and then the session manager, so a failure in either stops
    // creation before the module runs.
    InFlightStorage provided = module.provideInFlightStorage(contextProvider.get(), sessionManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
