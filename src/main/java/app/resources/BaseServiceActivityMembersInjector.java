/*
 * Dagger members injector that fills the global-settings field of a BaseServiceActivity of any
 * view type P. create wraps the provider, and injectMembers pulls one value from it per call and
 * hands it to the static setter, which writes the field directly.
 */
package app.resources;

import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.service.components.base.BaseServiceActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseServiceActivityMembersInjector<P extends BaseView> implements MembersInjector<BaseServiceActivity<P>> {
    private final Provider<IGlobalSettingsProvider> mGlobalSettingProviderProvider;

    private BaseServiceActivityMembersInjector(Provider<IGlobalSettingsProvider> mGlobalSettingProviderProvider) {
        this.mGlobalSettingProviderProvider = mGlobalSettingProviderProvider;
    }

    public static <P extends BaseView> MembersInjector<BaseServiceActivity<P>> create(Provider<IGlobalSettingsProvider> mGlobalSettingProviderProvider) {
        return new BaseServiceActivityMembersInjector<P>(mGlobalSettingProviderProvider);
    }

    @Override
    public void injectMembers(BaseServiceActivity<P> instance) {
        // get() is called on every injection, so whether activities share one settings object
        // depends on how the provider is bound.
        injectGlobalSettingProvider(instance, mGlobalSettingProviderProvider.get());
    }

    public static <P extends BaseView> void injectGlobalSettingProvider(BaseServiceActivity<P> instance, IGlobalSettingsProvider mGlobalSettingProvider) {
        instance.mGlobalSettingProvider = mGlobalSettingProvider;
    }
}
