package com.meldalio.oneapp.setting.components.consentsettings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.toolbar.TabLayoutToolbar;
import com.meldalio.oneapp.setting.components.consents.view.BaseConsentFragment;

import app.resources.ComponentContainer;
import app.resources.ConsentIntentFactory;
import app.resources.FormValidator;
import app.resources.SettingNavigator;
import app.resources.SettingsViewInjector;
import common.ConsentSettingsContract;
import common.R;
import javax.inject.Inject;

/**
 * Consent settings: the notification and privacy consents on two tabs, with one bar to save or
 * cancel the changes of the page shown. Each page's fragment drives the bar through this
 * activity as its {@link BaseConsentFragment.ConsentViewController}; the bar saves the page shown,
 * as each time a page is shown or has loaded its consents, that page's form takes the bar over.
 */
public class ConsentSettingsActivity extends BaseActivity<ConsentSettingsContract.Presenter> implements ConsentSettingsContract.View, BaseConsentFragment.ConsentViewController {
    ViewPager mViewPager;
    ViewGroup mContentContainer;
    ViewGroup mLoadingContainer;
    ShimmerFrameLayout mShimmerViewDescriptionText;
    ShimmerFrameLayout mShimmerView;
    TabLayoutToolbar mToolbar;
    SubmitButton mSubmitButton;
    SubmitButton mCancelButton;
    LinearLayout mBottomContainer;
    FrameLayout mContainer;
    @Inject
    public SettingNavigator mSettingBuilder;
    private ConsentSettingsRouter.ConsentSettingsAdapter adapter;

    @Override
    protected void initPresenter() {
        ((SettingsViewInjector) ComponentContainer.get()).injectConsentSettings(this);
        ((ConsentIntentFactory) mSettingBuilder).attachConsentSettingsView(this);
    }

    @Override
    protected void setView() {
        setContentView(R.layout.activity_consent_settings);
        mSubmitButton.setText(getMLanguageService().getString(R.string.consents_settings_save));
        mCancelButton.setText(getMLanguageService().getString(R.string.consents_settings_cancel));
        mCancelButton.setOnClickListener(v -> onBackPressed());
        mSubmitButton.setEnabled(false);
    }

    /**
     * Shows the pages; each page's fragment gets this activity as its controller.
     */
    @Override
    public void showPages(ConsentSettingsRouter.ConsentSettingsAdapter adapter) {
        this.adapter = adapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            Fragment page = adapter.getItem(i);
            if (page instanceof BaseConsentFragment) {
                ((BaseConsentFragment) page).setViewController(this);
            }
        }
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                bindCurrentPage();
            }
        });
        mToolbar.setUpTabs(mViewPager);
        showLoading(false);
    }

    /**
     * The form of the page shown takes the bar over: its save button saves that page, and the bar
     * shows that page's changes.
     */
    private void bindCurrentPage() {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        Fragment page = adapter.getItem(mViewPager.getCurrentItem());
        if (page instanceof BaseConsentFragment && ((BaseConsentFragment) page).mPresenter != null) {
            FormValidator form = ((BaseConsentFragment) page).mPresenter.getToolbar();
            if (form != null) {
                form.validate();
            }
        }
    }

    /**
     * True shows the shimmering placeholders in place of the pages.
     */
    @Override
    public void showLoading(boolean loading) {
        mLoadingContainer.setVisibility(loading ? View.VISIBLE : View.GONE);
        mContentContainer.setVisibility(loading ? View.GONE : View.VISIBLE);
        if (loading) {
            mShimmerViewDescriptionText.startShimmer();
            mShimmerView.startShimmer();
        } else {
            mShimmerViewDescriptionText.stopShimmer();
            mShimmerView.stopShimmer();
            // A page that has just shown its consents may have taken the bar; the page shown
            // takes it back.
            mViewPager.post(this::bindCurrentPage);
        }
    }

    /**
     * Leaving with unsaved changes on the page shown asks first.
     */
    @Override
    public void onBackPressed() {
        if (adapter != null && !adapter.isPageValid(mViewPager.getCurrentItem())) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void disableCheckboxes() {
        mViewPager.setEnabled(false);
        mSubmitButton.setEnabled(false);
    }

    @Override
    public void enableCheckboxes() {
        mViewPager.setEnabled(true);
    }

    @Override
    public SubmitButton getSubmitButton() {
        return mSubmitButton;
    }

    /**
     * The page's consents have changes to save (true) or none: the bar shows or hides.
     */
    @Override
    public void setLoading(boolean pending) {
        mBottomContainer.setVisibility(pending ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSkipEnabled(boolean enabled) {
        mCancelButton.setEnabled(enabled);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        mSubmitButton.setEnabled(enabled);
    }

    /**
     * The changes are saved: the bar goes away until the next change.
     */
    @Override
    public void submit() {
        mSubmitButton.setProgress(0);
        mBottomContainer.setVisibility(View.GONE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        mSubmitButton.setEnabled(enabled);
        mCancelButton.setEnabled(enabled);
    }

    @Override
    public void setVisible(boolean visible) {
        mBottomContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
