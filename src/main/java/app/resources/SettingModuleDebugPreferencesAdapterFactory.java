/*
 * Dagger Factory that creates a DebugPreferencesAdapter through
 * SettingModule.createDebugPreferencesAdapter, reading a store from its provider on each get() and
 * caching nothing.
 */
package app.resources;

import com.meldalio.oneapp.setting.di.SettingModule;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingModuleDebugPreferencesAdapterFactory
  implements Factory
{
  private final SettingModule module;
  
  /**
   * Any Provider of DebugPreferenceStore fits, including the Factory returned by
   * SettingModuleDebugPreferenceStoreFactory.create, which chains the two factories.
   */
  private final Provider<DebugPreferenceStore> provider;
  
  private SettingModuleDebugPreferencesAdapterFactory(SettingModule paramSettingModule, Provider<DebugPreferenceStore> paramProvider)
  {
    module = paramSettingModule;
    provider = paramProvider;
  }
  
  public static Factory<DebugPreferencesAdapter> create(SettingModule paramSettingModule, Provider<DebugPreferenceStore> paramProvider)
  {
    return new SettingModuleDebugPreferencesAdapterFactory(paramSettingModule, paramProvider);
  }
  
  @Override
  public final Object get()
  {
    DebugPreferencesAdapter adapter = module.createDebugPreferencesAdapter(provider.get());
    // A null from the module fails at once with NullPointerException instead of reaching injected
    // code.
    if (adapter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return adapter;
  }
}
