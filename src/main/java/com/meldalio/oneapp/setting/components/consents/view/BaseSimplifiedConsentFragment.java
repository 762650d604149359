/*
 * Routes the calls that ConsentContract.ConsentScreen makes to this screen's own views: the
 * checkbox container, the continue button and the shimmer. Calls that need screen-specific work go
 * to the subclass through the abstract hooks. showConsentDetail adds the rows, using the
 * subclass's createConsentView. setEditable swaps between the placeholder and the list. While
 * saving, hideErrorView dims the rows and showSaveProgress starts the button progress.
 * showSavedMessage resets the progress and calls onSaveCompleted, and clearSelection makes the
 * rows usable again. setEditable toggles mCheckboxContainer, while the row code uses
 * getCheckboxContainer(), so both must be the same view for the rows to show.
 */
package com.meldalio.oneapp.setting.components.consents.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.setting.api.model.Consent;

import java.util.List;

import app.resources.ConsentContract;
import app.resources.ConsentDialog;
import app.resources.FormInput;
import app.resources.SettingNavigator;
import javax.inject.Inject;

/**
 * Simplified consent screen: one list of consent rows with a continue button, and a shimmering
 * placeholder while the consents load. Subclasses build the rows and react to the steps of the
 * screen through the on... hooks.
 */
public abstract class BaseSimplifiedConsentFragment extends BaseFragment<ConsentContract.ConsentView> implements ConsentContract.ConsentScreen {
    ViewGroup mCheckboxContainer;
    public SubmitButton mContinue;
    ShimmerFrameLayout mShimmerFrameLayout;
    @Inject
    public SettingNavigator mSettingBuilder;
    @Inject
    public ISettingCmsSettingsProvider mSettingCmsSettingsProvider;

    public abstract FormInput getAcceptSelectedButton();

    public abstract LinearLayout getCheckboxContainer();

    public abstract void onLoadingStarted();

    public abstract void onConsentsLoaded(List<Consent> consents);

    public abstract void onEmptyStateCleared();

    public abstract void onSaveCompleted();

    public abstract void onContentShown();

    public abstract boolean isOnBoarding();

    public abstract String getScreenName();

    protected abstract Pair<ConsentDialog, View> createConsentView(Consent consent, Boolean showDivider);

    public abstract void setToolbarNavigationListener(View.OnClickListener listener);

    @Override
    public String getScreenTitle() {
        return getScreenName();
    }

    @Override
    public String getServiceName() {
        // The mode decides the value: isOnBoarding() true gives "Onboarding", false gives
        // "Settings".
        return isOnBoarding() ? "Onboarding" : "Settings";
    }

    @Override
    public void setupViews() {
        setToolbarNavigationListener(v -> finish());
    }

    @Override
    public void bindConsents(List<Consent> consents) {
        // The base builds nothing here; the subclass's onConsentsLoaded decides what to do with
        // the list.
        onConsentsLoaded(consents);
    }

    @Override
    public LinearLayout getContainer() {
        return getCheckboxContainer();
    }

    /**
     * Each call appends one row to the checkbox container.
     */
    @Override
    public ConsentDialog showConsentDetail(Consent consent, Boolean showDivider) {
        // The pair's second element is the row view, which is appended, so rows appear in the
        // order of the calls. The first element is the handle returned to the caller.
        Pair<ConsentDialog, View> consentPair = createConsentView(consent, showDivider);
        getCheckboxContainer().addView(consentPair.getSecond());
        return consentPair.getFirst();
    }

    @Override
    public void showErrorView() {
        // All rows go, so the list shows only if showConsentDetail adds them again.
        getCheckboxContainer().removeAllViews();
    }

    /**
     * Dims and disables the rows while the consents are saved.
     */
    @Override
    public void hideErrorView() {
        setRowsEnabled(false);
    }

    @Override
    public void clearSelection() {
        setRowsEnabled(true);
        onEmptyStateCleared();
    }

    /**
     * Acts only on the container's direct children, and View.setEnabled does not reach a row's
     * inner views. An empty container leaves nothing to do.
     */
    private void setRowsEnabled(boolean enabled) {
        LinearLayout container = getCheckboxContainer();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            child.setAlpha(enabled ? 1.0f : 0.5f);
            child.setEnabled(enabled);
        }
    }

    @Override
    public void scrollToTop() {
        getScrollView().scrollTo(0, 0);
    }

    @Override
    public void refreshContent() {
        getCheckboxContainer().requestLayout();
    }

    @Override
    public void showProgress() {
        // showProgress and showSaveProgress both set the progress to 1, and hideProgress and
        // showSavedMessage set it back to 0.
        mContinue.setProgress(1);
    }

    @Override
    public void hideProgress() {
        mContinue.setProgress(0);
    }

    @Override
    public void hideKeyboard() {
        View view = getView();
        if (view != null) {
            // Skipped when the fragment has no view, as before its view is created or after it is
            // destroyed.
            android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager) getViewContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void hideSaveButton() {
        mContinue.setVisibility(View.GONE);
    }

    @Override
    public void showSaveProgress() {
        mContinue.setProgress(1);
    }

    @Override
    public void showSavedMessage() {
        // The progress is reset before the hook runs, so the subclass sees an idle button.
        mContinue.setProgress(0);
        onSaveCompleted();
    }

    @Override
    public FormInput getNavigator() {
        // Both this and getAcceptSelectedInput return the subclass's accept button, while
        // getBackNavigator returns the continue button.
        return getAcceptSelectedButton();
    }

    @Override
    public FormInput getBackNavigator() {
        return mContinue;
    }

    @Override
    public FormInput getAcceptSelectedInput() {
        return getAcceptSelectedButton();
    }

    /**
     * True shows the shimmering placeholder in place of the list; false shows the list.
     */
    @Override
    public void setEditable(boolean loading) {
        mShimmerFrameLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        mCheckboxContainer.setVisibility(loading ? View.GONE : View.VISIBLE);
        // onContentShown runs on every call with false, even when the list was already showing.
        if (loading) {
            mShimmerFrameLayout.startShimmer();
        } else {
            mShimmerFrameLayout.stopShimmer();
            onContentShown();
        }
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        mContinue.setEnabled(enabled);
    }

    @Override
    public void showGroup(Consent.ConsentGroup group) {
    }

    @Override
    public void setVisible(boolean visible) {
        // Only the continue button changes; the rows stay as they are.
        mContinue.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public BaseConsentFragment.BackPressListener getListener() {
        return null;
    }

    @Override
    public void setLoading(boolean loading) {
        // Only the start of loading reaches the subclass; a call with false does nothing.
        if (loading) {
            onLoadingStarted();
        }
    }
}
