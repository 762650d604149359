/*
 * Lists a payment provider's active saved cards, lets one be chosen, and adds a new card entered
 * in the form. onViewCreated injects dependencies, wires the add button, shows the progress bar,
 * attaches itself to the presenter and calls init. showProvider, showError and onNoProviders each
 * end the loading state. The add button tokenizes the typed number and goes through submitNonce,
 * which posts the holder, number and expiry to the payment API. On success the form is cleared and
 * the presenter refreshes. Subscriptions are cleared and the presenter destroyed in onDestroyView.
 */
package com.meldalio.oneapp.payment.components.addnewcreditcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.braintreepayments.api.models.CardNonce;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.api.request.PaymentMethodRequest;
import com.meldalio.oneapp.payment.data.entity.PaymentProvider;
import com.meldalio.oneapp.payment.data.entity.TokenizedCardResult;
import com.meldalio.oneapp.payment.elements.TokenizedCardItemView;

import app.R;
import app.resources.ApiService;
import app.resources.AppComponentFactory;
import app.resources.BillingAddress;
import app.resources.ComponentContainer;
import app.resources.ConsentStream;
import app.resources.ErrorScreen;
import app.resources.LifecycleEvent;
import app.resources.PaymentCard;
import app.resources.PaymentContract2;
import app.resources.PaymentProviderPresenter;
import app.resources.PaymentService;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The method selector's card step: the cards that the provider of the payment kind (and, for an
 * order, its amount) holds, one of which is chosen, and a new card, which the card processor
 * tokenizes and the payment API saves; the provider is then loaded again and lists it.
 */
public class AddNewCreditCardFragment extends Fragment implements PaymentContract2.PaymentView {
    /**
     * Argument keys read by getPaymentKind and getAmount. The arguments must be set, since
     * requireArguments throws otherwise.
     */
    public static final String KIND = "paymentKind";
    public static final String AMOUNT = "amount";
    public PaymentProviderPresenter mPresenter;
    public PaymentService mCardProcessor;
    public ApiService mPaymentApi;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set only by selectCard and returned by getPaymentCard; it stays null until a card is chosen.
     */
    private String selectedCard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.card_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // PaymentComponent's method
        ((AppComponentFactory) ComponentContainer.get()).inject(this);
        // Loading is shown before submitting. The success path only clears the form and asks the
        // presenter to refresh; neither step hides the progress bar itself.
        view.findViewById(R.id.card_settings_add).setOnClickListener(v -> {
            showLoading();
            // The tokenize result goes in as cardNonce, with no secure nonce or billing address,
            // storeCard true, and zero for form state and auto-select. submitNonce then reads the
            // form fields itself.
            submitNonce(mCardProcessor.tokenize(text(R.id.card_settings_number)), null, null, true, 0, 0);
        });
        showLoading();
        mPresenter.setPresenter(this);
        mPresenter.init();
    }

    @Override
    public void onDestroyView() {
        // Unlike dispose, clear leaves the container usable, so a view recreated on the same
        // fragment instance can add requests again.
        disposables.clear();
        mPresenter.destroy();
        super.onDestroyView();
    }

    private String text(int id) {
        return ((EditText) requireView().findViewById(id)).getText().toString();
    }

    @Override
    public String getPaymentKind() {
        return requireArguments().getString(KIND);
    }

    @Override
    public String getAmount() {
        return requireArguments().getString(AMOUNT);
    }

    @Override
    public ConsentStream<StreamData<PaymentProvider>> getProviderStream() {
        // A new ErrorScreen is built on every call, bound to the hosting activity.
        return new ErrorScreen<>(requireActivity(), null, null, null, null);
    }

    /** The provider's cards, each a row to choose. */
    @Override
    public void showProvider(PaymentProvider provider) {
        hideLoading();
        LinearLayout list = requireView().findViewById(R.id.card_settings_cards);
        list.removeAllViews();
        // Rows are rebuilt from scratch on each call. Cards that fail validateCard are left out,
        // so only ACTIVE cards show, and a provider without any leaves the list empty.
        for (PaymentCard card : provider.getTokenizedCards()) {
            if (validateCard(card)) {
                list.addView(new TokenizedCardItemView(requireContext(), this, card));
            }
        }
    }

    @Override
    public boolean validateCard(PaymentCard card) {
        return card.getStatus() == PaymentCard.PaymentCardStatus.ACTIVE;
    }

    @Override
    public void selectCard(String card, BillingAddress billingAddress) {
        selectedCard = card;
    }

    @Override
    public String getPaymentCard() {
        return selectedCard;
    }

    /** The new card is saved with the form's holder, number and expiry; the provider then loads again. */
    @Override
    public void submitNonce(CardNonce cardNonce, CardNonce secureNonce, BillingAddress billingAddress, boolean storeCard, int formState, int autoSelect) {
        // The presenter's provider key is sent as the billing account id. On error the generic
        // card-settings message shows and the typed values stay in the form.
        disposables.add(mPaymentApi.apiInterface.addPaymentMethod(new PaymentMethodRequest(mPresenter.getProviderKey(), text(R.id.card_settings_holder),
                text(R.id.card_settings_number), text(R.id.card_settings_expiry)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(card -> {
                    clearCard();
                    refreshProviders();
                }, error -> showError(getString(R.string.card_settings_error))));
    }

    @Override
    public void refreshProviders() {
        mPresenter.refresh();
    }

    @Override
    public void showLoading() {
        requireView().findViewById(R.id.card_settings_progress).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        requireView().findViewById(R.id.card_settings_progress).setVisibility(View.GONE);
    }

    @Override
    public void showError(String errorMessage) {
        // Hides the progress bar first, so every error path ends the loading state, including
        // onNoProviders and showCvvError.
        hideLoading();
        TextView status = requireView().findViewById(R.id.card_settings_status);
        status.setText(errorMessage);
        status.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNoProviders() {
        showError(getString(R.string.add_new_card_no_provider));
    }

    @Override
    public void showCvvError() {
        showError(getString(R.string.card_settings_error));
    }

    @Override
    public void setCardNumber(String cardNumber) {
        ((EditText) requireView().findViewById(R.id.card_settings_number)).setText(cardNumber);
    }

    @Override
    public void clearCard() {
        ((EditText) requireView().findViewById(R.id.card_settings_holder)).setText("");
        // Called after a card was saved, this clears the number through setCardNumber along with
        // the holder and expiry fields.
        setCardNumber("");
        ((EditText) requireView().findViewById(R.id.card_settings_expiry)).setText("");
    }

    @Override
    public TokenizedCardResult getTokenizedCard() {
        return null;
    }

    @Override
    public void setProviderKey(String providerKey) {
    }

    @Override
    public AddNewCreditCardFragment getNewCardFragment() {
        return this;
    }

    @Override
    public void finishView() {
        // Removes this fragment from its parent manager; onDismiss also leads here.
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
    }

    @Override
    public void destroyInteractor() {
        mPresenter.destroy();
    }

    @Override
    public void checkPasscodeNeeded() {
    }

    @Override
    public boolean isScreenshotOrRecordingDisabled() {
        return false;
    }

    @Override
    public void openUrl(String url) {
    }

    @Override
    public void onDismiss() {
        finishView();
    }
}
