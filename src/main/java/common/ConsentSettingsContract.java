package common;

import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consentsettings.ConsentSettingsRouter;

import java.util.List;

import app.resources.BaseView;
import app.resources.BaseView2;

/**
 * The consent settings screen: its notification and privacy consents, one tab each.
 */
public final class ConsentSettingsContract {

    private ConsentSettingsContract() {
    }

    /**
     * Builds the pager adapter with the two consent pages.
     */
    public interface Factory {
        ConsentSettingsRouter.ConsentSettingsAdapter createAdapter(List<Consent> notificationConsents, List<Consent> consents);
    }

    public interface View extends BaseView2<Presenter> {

        /**
         * True shows the loading placeholders in place of the pages.
         */
        void showLoading(boolean loading);

        void showPages(ConsentSettingsRouter.ConsentSettingsAdapter adapter);
    }

    public interface Presenter extends BaseView {
    }
}
