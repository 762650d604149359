package app.resources;

import com.meldalio.oneapp.core.base.BaseFragment;

/**
 * A page of the notifications landing, shown under the title it gives.
 *
 * @param <P> the page's presenter
 */
public abstract class LandingFragment<P extends BaseView> extends BaseFragment<P> {

    public abstract CharSequence getTitle(LanguageService languageService);
}
