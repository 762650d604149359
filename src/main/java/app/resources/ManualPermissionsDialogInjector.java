package app.resources;

import com.meldalio.oneapp.inflight.components.onboarding.elements.ManualPermissionsDialog;

import dagger.MembersInjector;

public final class ManualPermissionsDialogInjector implements MembersInjector<ManualPermissionsDialog> {
    /**
     * Overwrites the field directly. A null instance throws NullPointerException on assignment.
     */
    public static void injectLanguageService(final ManualPermissionsDialog instance,
                                             final LanguageService languageService) {
        instance.mLanguageService = languageService;
    }
}
