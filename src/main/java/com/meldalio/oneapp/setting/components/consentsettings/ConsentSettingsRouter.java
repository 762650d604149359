/*
 * Builds the two-page pager adapter for the consent settings screen. createAdapter takes the
 * host's support FragmentManager and the two consent lists. The inner adapter asks settingBuilder
 * for a notifications fragment and a consents fragment, and keeps fragments, page titles,
 * class-name strings and tab names in parallel lists: index 0 for notifications, 1 for consents.
 * isPageValid reports whether a page's presenter accepts its state.
 */
package com.meldalio.oneapp.setting.components.consentsettings;

import android.content.Context;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.setting.api.model.Consent;
import com.meldalio.oneapp.setting.components.consents.view.BaseConsentFragment;

import java.util.ArrayList;
import java.util.List;

import app.resources.BaseRouter;
import app.resources.ComponentContainer;
import app.resources.ConsentIntentFactory;
import common.ConsentSettingsContract;
import androidx.fragment.app.FragmentManager;
import common.FragmentPagerBase;
import javax.inject.Inject;
import app.resources.LanguageService;
import common.R;
import app.resources.SettingsViewInjector;

public final class ConsentSettingsRouter extends BaseRouter implements ConsentSettingsContract.Factory {
    /**
     * Read by the inner adapter's constructor, through ConsentSettingsRouter.this, to create both
     * page fragments.
     */
    private final ConsentIntentFactory settingBuilder;

    public ConsentSettingsRouter(Context base, ConsentIntentFactory settingBuilder) {
        super(base);
        this.settingBuilder = settingBuilder;
    }

    @Override
    public final ConsentSettingsAdapter createAdapter(List<Consent> notificationConsents, List<Consent> consents) {
        // mContext must be a BaseActivity or the cast throws ClassCastException.
        return new ConsentSettingsAdapter(((BaseActivity)this.mContext).getSupportFragmentManager(), notificationConsents, consents);
    }


    /**
     * Inner rather than static so its constructor can reach the router's settingBuilder.
     */
    public class ConsentSettingsAdapter extends FragmentPagerBase {
        private final List<Fragment> fragments;
        private final List<CharSequence> pageTitles;
        final List<String> fragmentClassNames;

        /**
         * Null until the injector call in the constructor, which runs before the titles are looked
         * up.
         */
        @Inject
        public LanguageService mLanguageService;
        @Inject
        public ISettingCmsSettingsProvider mSettingCmsSettingsProvider;
        final List<String> tabNames;

        @Override
        public final Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            // After construction the list holds two fragments, so the count is 2.
            return this.fragments == null ? 0 : this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.pageTitles.get(position);
        }

        /**
         * Pages that are not BaseConsentFragment count as valid, and so does one whose presenter
         * is still null; otherwise the presenter decides, e.g. a consent page whose presenter's
         * isValid() is false gives false.
         */
        public final boolean isPageValid(int position) {
            Fragment baseSettingsFragment = this.fragments.get(position);
            if (baseSettingsFragment instanceof BaseConsentFragment) {
                BaseConsentFragment settingFragment = (BaseConsentFragment)baseSettingsFragment;
                return settingFragment.mPresenter == null || settingFragment.mPresenter.isValid();
            } else {
                return true;
            }
        }

        @Override
        public Parcelable saveState() {
            // Returning null means this adapter supplies no saved pager state.
            return null;
        }

        public ConsentSettingsAdapter(FragmentManager fragmentManager, List<Consent> notificationConsents, List<Consent> consents) {
            super(fragmentManager);
            ((SettingsViewInjector)ComponentContainer.get()).injectConsentSettingsAdapter(this);
            this.fragments = new ArrayList();
            // Add order sets page positions, and the titles and names below follow the same order;
            // position 2 or higher throws IndexOutOfBoundsException in getItem and getPageTitle.
            this.fragments.add(ConsentSettingsRouter.this.settingBuilder.createNotificationFragment(notificationConsents));
            this.fragments.add(ConsentSettingsRouter.this.settingBuilder.createConsentsFragment(consents));
            this.pageTitles = new ArrayList();
            this.pageTitles.add(this.mLanguageService.getString(R.string.notifications_tab_title, new Object[0]));
            this.pageTitles.add(this.mLanguageService.getString(R.string.consents_tab_title, new Object[0]));
            this.fragmentClassNames = new ArrayList();
            this.fragmentClassNames.add("com.meldalio.oneapp.setting.components.consentsettings.ConsentSettingsActivity.Notifications");
            this.fragmentClassNames.add("com.meldalio.oneapp.setting.components.consentsettings.ConsentSettingsActivity.Consents");
            this.tabNames = new ArrayList();
            this.tabNames.add("Notifications");
            this.tabNames.add("Consents");
        }
    }
}
