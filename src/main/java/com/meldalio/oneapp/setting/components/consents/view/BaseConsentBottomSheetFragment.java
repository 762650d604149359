/*
 * Base for bottom-sheet consent screens that implement ConsentContract.ConsentScreen. Subclasses
 * give the title, description, presenter and one row view per consent, and showConsentDetail
 * appends each row to the checkbox container and hands back its ConsentDialog. hideErrorView dims
 * and locks every row, clearSelection restores them, and showErrorView removes them all.
 * setEditable switches between the loading and content containers, while most other contract
 * callbacks do nothing here. The root view takes focus on creation so that a key listener can
 * receive key presses.
 */
package com.meldalio.oneapp.setting.components.consents.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.core.widgets.SubmitButton;
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox;
import com.meldalio.oneapp.setting.api.model.Consent;

import java.util.List;

import app.resources.AppResources2;
import app.resources.BaseMvpFragment;
import app.resources.BottomSheetKeyListener;
import app.resources.ConsentContract;
import app.resources.ConsentDialog;
import app.resources.ConsentType;
import app.resources.FormInput;
import javax.inject.Inject;
import app.resources.LanguageService;
import app.resources.SettingNavigator;

public abstract class BaseConsentBottomSheetFragment extends BaseMvpFragment<ConsentContract.ConsentView> implements ConsentContract.ConsentScreen {
    @Inject
    public LanguageService mLanguageService;
    @BindView(AppResources2.ViewIds.continueButton)
    public SubmitButton mContinue;
    @BindView(AppResources2.ViewIds.checkboxContainer)
    public ViewGroup mCheckboxContainer;
    @BindView(AppResources2.ViewIds.description)
    TextView mDescription;
    @BindView(AppResources2.ViewIds.contentContainer)
    ViewGroup mContentContainer;
    @BindView(AppResources2.ViewIds.loadingContainer)
    ViewGroup mLoadingContainer;
    @BindView(AppResources2.ViewIds.title)
    TextView mTitle;
    @Inject
    public SettingNavigator mSettingBuilder;
    @Inject
    public ISettingCmsSettingsProvider mSettingCmsSettingsProvider;

    public abstract ConsentType createPresenter();

    /**
     * Must return the row view paired with its dialog; every row needs a view with the checkbox
     * id, because clearSelection and hideErrorView look it up in each child.
     */
    protected abstract Pair<ConsentDialog, View> createConsentView(Consent consent, Boolean bool);

    protected abstract CharSequence getDescriptionText();

    protected abstract CharSequence getTitleText();

    public abstract boolean shouldShowAllConsents();

    /**
     * Ignores the bound list; this screen keeps no copy of the consents.
     */
    @Override
    public void bindConsents(List<Consent> consents) {
    }

    @Override
    public final void clearSelection() {
        // Undoes hideErrorView on every row: full opacity, checkbox clickable and enabled, row
        // clickable again.
        for (int i = 0; i < this.mCheckboxContainer.getChildCount(); i++) {
            View child = this.mCheckboxContainer.getChildAt(i);
            View checkbox = (AppCheckbox) child.findViewById(AppResources2.ViewIds.checkbox);
            child.setAlpha(1.0f);
            checkbox.setClickable(true);
            checkbox.setEnabled(true);
            child.setClickable(true);
        }
    }

    /**
     * The bottom sheet has no back-press listener, so callers receive null.
     */
    @Override
    public final BaseConsentFragment.BackPressListener getListener() {
        return null;
    }

    @Override
    public FormInput getNavigator() {
        return null;
    }

    /**
     * Returns null when the bound container is some other kind of ViewGroup.
     */
    @Override
    public final LinearLayout getContainer() {
        if (this.mCheckboxContainer instanceof LinearLayout) {
            return (LinearLayout) this.mCheckboxContainer;
        }
        return null;
    }

    @Override
    public final NestedScrollView getScrollView() {
        return null;
    }

    @Override
    public final String getServiceName() {
        // Fixed service name for this screen, unlike "Settings" in BaseConsentFragment.
        return "Onboarding";
    }

    /**
     * hideKeyboard and the empty callbacks that follow have no effect on the bottom sheet.
     */
    @Override
    public final void hideKeyboard() {
    }

    @Override
    public final void hideProgress() {
    }

    @Override
    public final void refreshContent() {
    }

    @Override
    public final void scrollToTop() {
    }

    @Override
    public final void setLoading(boolean loading) {
    }

    @Override
    public final void setSaveEnabled(boolean saveEnabled) {
    }

    @Override
    public final void setVisible(boolean visible) {
    }

    /**
     * Drops every row; rows come back only through new showConsentDetail calls.
     */
    @Override
    public final void showErrorView() {
        this.mCheckboxContainer.removeAllViews();
    }

    @Override
    public final void showGroup(Consent.ConsentGroup group) {
    }

    @Override
    public final void showProgress() {
    }

    @Override
    public final void showSavedMessage() {
    }

    @Override
    public final void hideSaveButton() {
    }

    @Override
    public final void showSaveProgress() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(AppResources2.LayoutIds.fragmentConsentBottomSheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title and description come from the subclass, and each is set only when its view was
        // bound.
        if (this.mTitle != null) {
            this.mTitle.setText(getTitleText());
        }
        if (this.mDescription != null) {
            this.mDescription.setText(getDescriptionText());
        }
        // A view gets key events only while it has focus, so the root is made focusable in touch
        // mode and requests focus before the key listener is attached.
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener(new BottomSheetKeyListener(this));
        }
    }

    /**
     * Acts only on key code 4, Android's back key: it finishes the screen and returns true. Any
     * other key returns false and is left unhandled.
     */
    public static boolean onKeyPressed(BaseConsentBottomSheetFragment me, int keyCode) {
        if (keyCode != 4) {
            return false;
        }
        me.finish();
        return true;
    }

    /**
     * The continue button serves as the back navigator.
     */
    @Override
    public FormInput getBackNavigator() {
        return this.mContinue;
    }

    /**
     * editable true shows the loading container (0, VISIBLE) and hides the content (8, GONE);
     * false does the opposite, so exactly one of the two is shown. Example: setEditable(false)
     * gives loading 8 and content 0.
     */
    @Override
    public final void setEditable(boolean editable) {
        int i;
        int i2 = 0;
        ViewGroup viewGroup = this.mLoadingContainer;
        if (editable) {
            i = 0;
        } else {
            i = 8;
        }
        viewGroup.setVisibility(i);
        ViewGroup viewGroup2 = this.mContentContainer;
        if (editable) {
            i2 = 8;
        }
        viewGroup2.setVisibility(i2);
    }

    /**
     * Rows are appended at the end of the container, so they appear in call order; the row's
     * dialog is returned to the caller.
     */
    @Override
    public final ConsentDialog showConsentDetail(Consent consent, Boolean shouldSave) {
        Pair<ConsentDialog, View> consentPair = createConsentView(consent, shouldSave);
        this.mCheckboxContainer.addView(consentPair.getSecond());
        return consentPair.getFirst();
    }

    /**
     * Dims each row to half opacity and makes both the row and its checkbox unclickable and
     * disabled, so no choice can change until clearSelection runs.
     */
    @Override
    public final void hideErrorView() {
        for (int i = 0; i < this.mCheckboxContainer.getChildCount(); i++) {
            View child = this.mCheckboxContainer.getChildAt(i);
            View checkbox = (AppCheckbox) child.findViewById(AppResources2.ViewIds.checkbox);
            child.setAlpha(0.5f);
            checkbox.setClickable(false);
            checkbox.setEnabled(false);
            child.setClickable(false);
        }
    }
}
