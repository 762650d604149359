package app.resources;

import com.meldalio.oneapp.service.components.addon.categoryaddon.CategoryAddonFragment;

import dagger.MembersInjector;

/**
 * Field injection that writes the fragment's field directly, so that field must be reachable from
 * this package.
 */
public final class CategoryAddonFragmentInjector implements MembersInjector<CategoryAddonFragment> {

    /**
     * Sets the {@code mServiceBuilder} field of the fragment.
     */
    public static void injectServiceBuilder(CategoryAddonFragment fragment, BenefitsServiceBuilder serviceBuilder) {
        fragment.mServiceBuilder = serviceBuilder;
    }
}
