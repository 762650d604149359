package app.resources;

import com.meldalio.oneapp.payment.components.cmdupfront.items.DeviceBundleItemView;

import dagger.MembersInjector;

/**
 * Assigns the field directly, so mLanguageService must not be private. Each call overwrites the
 * previous value.
 */
public final class DeviceBundleItemViewInjector implements MembersInjector<DeviceBundleItemView> {

    public static void injectLanguageService(DeviceBundleItemView view, LanguageService mLanguageService) {
        view.mLanguageService = mLanguageService;
    }
}
