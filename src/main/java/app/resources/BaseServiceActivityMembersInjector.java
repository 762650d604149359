package app.resources;

import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.service.components.base.BaseServiceActivity;

import dagger.MembersInjector;

/**
 * Generic over the view type, so one injector serves every BaseServiceActivity variant for the
 * settings provider.
 */
public final class BaseServiceActivityMembersInjector<P extends BaseView> implements MembersInjector<BaseServiceActivity<P>> {
    public static <P extends BaseView> void injectGlobalSettingProvider(BaseServiceActivity<P> instance, IGlobalSettingsProvider mGlobalSettingProvider) {
        instance.mGlobalSettingProvider = mGlobalSettingProvider;
    }
}
