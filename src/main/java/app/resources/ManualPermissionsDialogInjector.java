/*
 * Dagger members injector that gives the permissions dialog its language service, read from a
 * provider on every injection.
 */
package app.resources;

import com.meldalio.oneapp.inflight.components.onboarding.elements.ManualPermissionsDialog;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ManualPermissionsDialogInjector implements MembersInjector<ManualPermissionsDialog> {
    private final Provider<LanguageService> languageServiceProvider;

    private ManualPermissionsDialogInjector(Provider<LanguageService> languageServiceProvider) {
        this.languageServiceProvider = languageServiceProvider;
    }

    /**
     * Keeps the provider unresolved until injectMembers is called.
     */
    public static MembersInjector<ManualPermissionsDialog> create(Provider<LanguageService> languageServiceProvider) {
        return new ManualPermissionsDialogInjector(languageServiceProvider);
    }

    @Override
    public void injectMembers(ManualPermissionsDialog instance) {
        // One get call per dialog injected, then the static setter performs the assignment.
        injectLanguageService(instance, languageServiceProvider.get());
    }

    public static void injectLanguageService(final ManualPermissionsDialog instance,
                                             final LanguageService languageService) {
        // Direct field write, so the dialog's field must be public, because the dialog class is in
        // another package.
        instance.mLanguageService = languageService;
    }
}
