/*
 * Serves as the view of the buy-contract presenter. initPresenter gets that presenter from the
 * component factory, setView inflates the layout and binds the views, and from then on the
 * presenter drives the screen through the view methods. Cards are children of one vertical
 * container inside a scroll view, so they appear in the order they were added, and getCards reads
 * them back in that order. The presenter's calls toggle the continue button, the progress view and
 * the message. The asset getters read the launch intent's extras, or the asset and label the
 * presenter stored earlier.
 */
package com.meldalio.oneapp.cmd.contractprolongation.components.buycontract;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.transition.AutoTransition;
import androidx.transition.Transition;

import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.resources.AppComponentFactory;
import app.resources.AssetState;
import app.resources.CmdCard;
import app.resources.CmdContract;
import app.resources.ComponentContainer;
import app.resources.ICmdHostView;

/**
 * The buy-contract screen (contract prolongation with a new device): the flow's cards one under the
 * other, the continue button of the current card's step and the progress of a call. Its extras are
 * those ProlongationScreenFactory writes: the service (extra.sid), its plan and amount, the deep
 * link's flow (extra.deeplinkFlow) and whether the service is known to be eligible (extra.eligible);
 * a deep link may also preselect the device variant, tariff, instalments and contract.
 */
public class BuyContractActivity extends BaseActivity<CmdContract.TariffView> implements CmdContract.AssetCardView, ICmdHostView {

    /**
     * Set only by setAssetModel; until then getAssetNumber and getAssetName return null and
     * isAssetValid returns false.
     */
    private IManageableAsset asset;
    /**
     * Held for the presenter between setAssetLabel and getAssetLabel; the screen itself shows
     * nothing from it.
     */
    private String label;
    /**
     * Parent of every card; its child order is the order the cards appear on screen and the order
     * getCards returns.
     */
    private LinearLayout cards;
    /**
     * Scrolled to the bottom after each added card, and moved back up by scrollToCardOffset.
     */
    private ScrollView scroll;
    /**
     * Enabled and disabled by several view calls, and showOrderPayment replaces its text.
     */
    private Button continueButton;
    /**
     * Shown or hidden only through setLoading, which setPrimaryButtonLoadingStatus and
     * setAssetActive also call.
     */
    private View progress;
    /**
     * Shown only by hideAssetDetails, in place of the cards.
     */
    private TextView message;

    @Override
    protected void initPresenter() {
        // The cast throws ClassCastException unless ComponentContainer.get() returns an
        // AppComponentFactory; passing this makes the activity the presenter's view.
        setPresenter(((AppComponentFactory) ComponentContainer.get()).createBuyContractPresenter(this));
    }

    @Override
    protected void setView() {
        // The view fields stay null until this runs, so a view call made before setView would
        // throw a NullPointerException.
        setContentView(R.layout.cmd_buy_contract);
        cards = findViewById(R.id.cmd_cards);
        scroll = findViewById(R.id.cmd_scroll);
        continueButton = findViewById(R.id.cmd_continue);
        progress = findViewById(R.id.cmd_progress);
        message = findViewById(R.id.cmd_message);
        // A tap only hands control to the presenter, which decides what continuing means.
        continueButton.setOnClickListener(v -> mPresenter.showTariffScreen());
    }

    @Override
    public void onBackPressed() {
        // Without a call to super, the default back handling, which finishes the activity, does
        // not run here; only the presenter is told.
        mPresenter.setTariffVisible(false);
    }

    /**
     * Returns null when the launch intent lacks the key, and most asset getters pass that null on
     * unchanged.
     */
    private String extra(String key) {
        return getIntent().getStringExtra(key);
    }

    /**
     * One progress view serves screen loading, primary button loading and an active asset alike,
     * so whichever of these calls comes last decides whether it shows.
     */
    @Override public void setLoading(boolean loading) { progress.setVisibility(loading ? View.VISIBLE : View.GONE); }
    @Override public void setPrimaryButtonLoadingStatus(boolean loading) { setLoading(loading); }
    @Override public void setAssetActive(boolean active) { setLoading(active); }
    /**
     * setAssetChecked, setPrimaryButtonEnabled, setTariffEnabled and showSummary all set the same
     * button's enabled state, so the last call made wins.
     */
    @Override public void setAssetChecked(boolean checked) { continueButton.setEnabled(checked); }
    @Override public void setPrimaryButtonEnabled(boolean enabled) { continueButton.setEnabled(enabled); }
    @Override public void setTariffEnabled(boolean enabled) { continueButton.setEnabled(enabled); }

    /** The service cannot be prolonged here: the cards give way to the message. */
    @Override
    public void hideAssetDetails() {
        // The continue button is hidden too, so no step can be continued while the message shows.
        cards.setVisibility(View.GONE);
        continueButton.setVisibility(View.GONE);
        message.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAssetDetails() {
        // The continue button's visibility is left as it is, so after hideAssetDetails the button
        // stays hidden.
        cards.setVisibility(View.VISIBLE);
        message.setVisibility(View.GONE);
    }

    @Override
    public void addCard(View card) {
        cards.addView(card);
        // Posted so the scroll runs after the layout pass has measured the new card; scrolling at
        // once could stop short of it.
        scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
    }

    @Override
    public void showCard(View card, boolean first) {
        // Only a card without a parent is added, so showing a card already on screen does nothing
        // and a card never sits in the container twice.
        if (card.getParent() == null) {
            addCard(card);
        }
    }

    @Override public void removeCard(View card) { cards.removeView(card); }

    @Override
    public void removeCards(List<? extends View> list, Transition.TransitionListener listener, boolean animate) {
        // Cards are removed at once with no animation.
        for (View card : list) {
            cards.removeView(card);
        }
        // The listener gets a new AutoTransition that never ran, so code waiting for the removal
        // to end goes on straight away.
        listener.onTransitionEnd(new AutoTransition());
    }

    @Override
    public void releaseCard(View card, boolean destroy) {
        // Only a destroy request ends the card's life; the cast throws if the view is not a
        // CmdCard.
        if (destroy) {
            ((CmdCard) card).onDestroy();
        }
    }

    @Override
    public List<View> getCards() {
        // A fresh list on each call, so changing it does not touch the container.
        List<View> list = new ArrayList<>();
        for (int i = 0; i < cards.getChildCount(); i++) {
            list.add(cards.getChildAt(i));
        }
        return list;
    }

    @Override
    public void scrollToCardOffset(int offset, Runnable onScrolled) {
        // A negative offset scrolls up. For example, an offset of 120 moves the content 120 pixels
        // toward the top, and onScrolled runs at once, before the smooth scroll has finished.
        scroll.smoothScrollBy(0, -offset);
        onScrolled.run();
    }

    @Override
    public void hideKeyboard() {
        // The card container's window token identifies this screen's window, whose soft keyboard
        // is hidden.
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(cards.getWindowToken(), 0);
    }

    /**
     * Only the continue button's label changes, to the given string resource.
     */
    @Override public void showOrderPayment(int messageRes) { continueButton.setText(messageRes); }
    @Override public void showSummary() { continueButton.setEnabled(false); }
    @Override public void showSuccessMessage(int messageRes) { Toast.makeText(this, messageRes, Toast.LENGTH_LONG).show(); }

    /**
     * Only the asset's name reaches the screen, as its title; the asset itself is kept only by
     * setAssetModel.
     */
    @Override public void bindManageableAsset(IManageableAsset manageableAsset) { setTitle(manageableAsset.getName()); }
    @Override public IManageableAsset getManageableAsset() { return asset; }
    @Override public void setAssetModel(IManageableAsset manageableAsset) { asset = manageableAsset; }
    /**
     * All launch extras at once, the same bundle the single getters below read from.
     */
    @Override public Bundle getAssetArguments() { return getIntent().getExtras(); }
    @Override public void setAssetLabel(String label) { this.label = label; }
    @Override public String getAssetLabel() { return label; }

    /**
     * Code and id both come from the one extra.sid extra.
     */
    @Override public String getAssetCode() { return extra("extra.sid"); }
    @Override public String getAssetId() { return extra("extra.sid"); }
    /**
     * Number and name both return the asset's name, and both are null until setAssetModel has run.
     */
    @Override public String getAssetNumber() { return asset == null ? null : asset.getName(); }
    @Override public String getAssetName() { return asset == null ? null : asset.getName(); }
    @Override public String getAssetSubtitle() { return extra("extra.planName"); }
    @Override public String getAssetType() { return extra("extra.serCategory"); }
    @Override public String getAssetSerial() { return extra("extra.serial"); }
    /**
     * The display name is the extra.segmentId extra, passed on as it is.
     */
    @Override public String getAssetDisplayName() { return extra("extra.segmentId"); }

    @Override
    public Double getAssetPrice() {
        // hasExtra turns a missing amount into null instead of 0, so callers can tell a missing
        // price from a price of zero.
        return getIntent().hasExtra("extra.currentPlanAmount") ? getIntent().getDoubleExtra("extra.currentPlanAmount", 0) : null;
    }

    /**
     * Null when no deep-link flow was passed; the cast throws if the extra holds another
     * Serializable type.
     */
    @Override public AssetState getAssetState() { return (AssetState) getIntent().getSerializableExtra("extra.deeplinkFlow"); }
    /** The service's code names one of the profile's services, so it goes out encrypted. */
    @Override public boolean isAssetValid() { return asset != null; }
    /**
     * Without extra.eligible the service counts as not editable.
     */
    @Override public boolean isAssetEditable() { return getIntent().getBooleanExtra("extra.eligible", false); }

    /**
     * Unlike the getters around it, a missing variant gives an empty string instead of null.
     */
    @Override public String getVariantId() { String id = extra("extra.variantId"); return id == null ? "" : id; }
    /**
     * Each of these returns null when the deep link did not preselect that value.
     */
    @Override public String getAssetDeviceId() { return extra("extra.deviceId"); }
    @Override public String getTariffCategory() { return extra("extra.tariffCategory"); }
    @Override public String getTariffIdOrNull() { return extra("extra.tariffId"); }
    @Override public String getInstallmentOccurance() { return extra("extra.installmentOccurance"); }
    @Override public String getInstallmentPeriod() { return extra("extra.installmentPeriod"); }
    @Override public String getContractOccurance() { return extra("extra.contractOccurance"); }
    @Override public String getContractPeriod() { return extra("extra.contractPeriod"); }

    // What the flow shows no other way on this screen.
    @Override public void setAssetCount(int count) { }
    @Override public void setAssetVisible(boolean visible) { }
    @Override public void onAssetSelected() { }
    @Override public void setAssetPosition(int position) { }
    @Override public void setAssetEnabled(boolean enabled) { }
    @Override public void setAssetRequired(boolean required) { }
    @Override public void setAssetSelectable(boolean selectable) { }
    @Override public void setAssetIconRes(int iconRes) { }
    /**
     * Both this and bindManageableAsset write the activity title, so each overwrites what the
     * other set.
     */
    @Override public void setAssetTitle(String title) { setTitle(title); }
    /**
     * String.valueOf turns a null title into the text "null", so this never returns null.
     */
    @Override public String getAssetTitle() { return String.valueOf(getTitle()); }
    @Override public String getAssetCurrency() { return null; }
    @Override public String getAssetUnit() { return null; }
    @Override public Boolean getAssetFlag() { return null; }
    @Override public String getAssetDescription() { return null; }
    @Override public String getAssetStatusText() { return null; }
    /**
     * Location is an empty string, while the other text getters here return null.
     */
    @Override public String getAssetLocation() { return ""; }
    @Override public void refreshAsset() { }
    @Override public void onCardsRemoved() { }
    @Override public void hideCardDetails() { }
    @Override public void hideTariffDetails() { }
    @Override public void setAssetExpanded(boolean expanded) { }
    @Override public void setAssetUnreadCount(int count) { }
    @Override public void setUnreadChatCount(int count) { }
    @Override public void setBadgeCount(int count) { }
    @Override public void setBackButtonVisible(boolean visible) { }
    @Override public void updateBackNavigation() { }
    @Override public void setProgressOffset(int offset) { }
    @Override public void showTryAgain() { }
    @Override public void setCardExpanded(View card, boolean expanded) { }
}
