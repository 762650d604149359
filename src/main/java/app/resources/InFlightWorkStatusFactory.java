/*
 * Supplies InFlightWorkStatus by calling module.provideInFlightWorkStatus on each get(), with no
 * other dependencies. A null result becomes a NullPointerException.
 */
package app.resources;

import com.meldalio.oneapp.inflight.di.InFlightModule;

import dagger.internal.Factory;

public final class InFlightWorkStatusFactory implements Factory<InFlightWorkStatus> {
  private final InFlightModule module;

  private InFlightWorkStatusFactory(InFlightModule module) {
    this.module = module;
  }

  public static Factory<InFlightWorkStatus> create(InFlightModule module) {
    return new InFlightWorkStatusFactory(module);
  }

  @Override
  public InFlightWorkStatus get() {
    InFlightWorkStatus provided = module.provideInFlightWorkStatus();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
