/*
 * Dagger members injector that sets a LanguageService on a DeviceBundleItemView. Each
 * injectMembers call takes the value from the provider. The static injectLanguageService can also
 * assign it directly, without an injector instance.
 */
package app.resources;

import com.meldalio.oneapp.payment.components.cmdupfront.items.DeviceBundleItemView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceBundleItemViewInjector implements MembersInjector<DeviceBundleItemView> {
    private final Provider<LanguageService> mLanguageServiceProvider;

    /**
     * This constructor is private, so use create.
     */
    private DeviceBundleItemViewInjector(Provider<LanguageService> mLanguageServiceProvider) {
        this.mLanguageServiceProvider = mLanguageServiceProvider;
    }

    public static MembersInjector<DeviceBundleItemView> create(Provider<LanguageService> mLanguageServiceProvider) {
        return new DeviceBundleItemViewInjector(mLanguageServiceProvider);
    }

    @Override
    public void injectMembers(DeviceBundleItemView instance) {
        // Provider.get() is called on every injection, so each view gets whatever instance the
        // provider's scope hands out.
        injectLanguageService(instance, mLanguageServiceProvider.get());
    }

    public static void injectLanguageService(DeviceBundleItemView view, LanguageService mLanguageService) {
        view.mLanguageService = mLanguageService;
    }
}
