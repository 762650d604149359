/*
 * Dagger Factory that creates a DebugPreferenceStore by handing a Context and a SessionManager2,
 * each taken from its provider, to SettingModule.createDebugPreferenceStore. It keeps no instance,
 * so every get() asks both providers and the module again.
 */
package app.resources;

import android.content.Context;

import com.meldalio.oneapp.setting.di.SettingModule;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingModuleDebugPreferenceStoreFactory
  implements Factory
{
  private final Provider<Context> contextProvider;
  
  private final SettingModule module;
  
  private final Provider<SessionManager2> sessionProvider;
  
  /**
   * Private, so instances come only from create.
   */
  private SettingModuleDebugPreferenceStoreFactory(SettingModule paramSettingModule, Provider<Context> paramProvider, Provider<SessionManager2> paramProvider1)
  {
    module = paramSettingModule;
    contextProvider = paramProvider;
    sessionProvider = paramProvider1;
  }
  
  public static Factory<DebugPreferenceStore> create(SettingModule paramSettingModule, Provider<Context> paramProvider, Provider<SessionManager2> paramProvider1)
  {
    return new SettingModuleDebugPreferenceStoreFactory(paramSettingModule, paramProvider, paramProvider1);
  }
  
  @Override
  public final Object get()
  {
    // Java evaluates arguments left to right, so the context provider is asked before the session
    // provider.
    DebugPreferenceStore store = module.createDebugPreferenceStore(contextProvider.get(), sessionProvider.get());
    if (store == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return store;
  }
}
