/*
 * Lists the user's saved cards, lets each be made the default or deleted, and adds new ones, all
 * through the injected payment-method presenter. onCreate hands this activity to the presenter in
 * three roles and then subscribes to the cards repository, whose emissions showCards turns into
 * rows. The getPaymentCards(true) calls after a change only ask the repository to read again. A
 * delete records whether the pressed row was first, and hideLoading passes that to the presenter.
 */
package com.meldalio.oneapp.payment.components.creditcardsettings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meldalio.oneapp.core.data.entity.BankCardDetails;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.api.request.MakePaymentMethodDefault;
import com.meldalio.oneapp.payment.api.request.PaymentMethodRequest;
import com.meldalio.oneapp.payment.data.entity.PaymentMethodRequestWrapper;

import java.util.List;

import app.R;
import app.resources.ComponentContainer;
import app.resources.ConsentStream;
import app.resources.ErrorScreen;
import app.resources.LifecycleEvent;
import app.resources.PaymentCard;
import app.resources.PaymentCardsRepository;
import app.resources.PaymentComponent;
import app.resources.PaymentHostView;
import app.resources.PaymentItem2;
import app.resources.PaymentMethodContract;
import app.resources.PaymentMethodPresenterImpl;
import app.resources.PaymentService;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The user's saved cards: each can be made the default or deleted, and a new one saved, through
 * the payment-method presenter; the list is read again after each change. A new card is tokenized
 * by the card processor and its 3-D Secure lookup made before it is saved.
 */
public class CreditCardSettingsActivity extends AppCompatActivity implements PaymentMethodContract.PaymentMethodView,
        PaymentMethodPresenterImpl.CardHost, PaymentHostView {
    public PaymentMethodPresenterImpl mPresenter;
    public PaymentCardsRepository mCards;
    public PaymentService mCardProcessor;
    /**
     * The card list subscription, disposed in onDestroy so that no update reaches a destroyed
     * activity.
     */
    private Disposable cards;
    /**
     * Set at each delete press to whether the pressed row was at index 0, and read later by
     * hideLoading.
     */
    private boolean deletingDefault;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((PaymentComponent) ComponentContainer.get()).inject(this);
        setContentView(R.layout.card_settings);
        // The form fields are read when Add is tapped, not at setup. The card number goes both
        // into the request and to the card processor's tokenize, and both results are handed to
        // addCard.
        findViewById(R.id.card_settings_add).setOnClickListener(v -> mPresenter.addCard(new PaymentMethodRequestWrapper(new PaymentMethodRequest(
                mPresenter.getAccountId(), text(R.id.card_settings_holder), text(R.id.card_settings_number), text(R.id.card_settings_expiry))),
                mCardProcessor.tokenize(text(R.id.card_settings_number))));
        // This activity becomes the presenter's view, payment presenter and card list view before
        // init runs.
        mPresenter.setPresenter(this);
        mPresenter.paymentPresenter = this;
        mPresenter.cardListView = this;
        mPresenter.init();
        // Results are moved to the main thread before showCards touches the views.
        cards = mCards.getPaymentCards(false).observeOn(AndroidSchedulers.mainThread()).subscribe(this::showCards);
    }

    @Override
    protected void onDestroy() {
        cards.dispose();
        mPresenter.destroy();
        super.onDestroy();
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }

    private void showCards(StreamData<List<PaymentItem2>> data) {
        // The progress is visible only while the data has LOADING status.
        findViewById(R.id.card_settings_progress).setVisibility(data.hasStatus(StreamData.Status.LOADING) ? View.VISIBLE : View.GONE);
        // Null data leaves the old rows in place. Otherwise the rows are rebuilt from scratch, so
        // two cards clear the list and add two rows.
        if (data.getData() == null) {
            return;
        }
        ((LinearLayout) findViewById(R.id.card_settings_cards)).removeAllViews();
        for (PaymentItem2 item : data.getData()) {
            showPaymentMethod(item);
        }
    }

    @Override
    public void showPaymentMethod(PaymentItem2 paymentItem) {
        // Any item other than a PaymentCard makes this cast throw ClassCastException.
        PaymentCard card = (PaymentCard) paymentItem;
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.VERTICAL);
        TextView label = new TextView(this);
        // The label combines the card description with the masked number, holder name and expiry
        // date from the BankCardDetails getters below.
        label.setText(getString(R.string.card_settings_row, card.getDescription(), getCardNumberText(card.getDetails()),
                getCardHolderText(card.getDetails()), getCardExpiryText(card.getDetails())));
        row.addView(label);
        Button makeDefault = new Button(this);
        makeDefault.setText(R.string.card_settings_default);
        makeDefault.setOnClickListener(v -> onPaymentMethodSelected(card));
        row.addView(makeDefault);
        Button delete = new Button(this);
        delete.setText(R.string.card_settings_delete);
        delete.setOnClickListener(v -> {
            LinearLayout list = findViewById(R.id.card_settings_cards);
            // Pressing delete on row 0 marks the delete as one of the default card. The row is
            // handed to the presenter as selectedCardView before the delete call, and removeCard
            // takes such a view out of the list.
            deletingDefault = list.indexOfChild(row) == 0;
            mPresenter.selectedCardView = row;
            deletePaymentMethod(card.getId());
        });
        row.addView(delete);
        ((LinearLayout) findViewById(R.id.card_settings_cards)).addView(row);
    }

    @Override
    public void onPaymentMethodSelected(PaymentItem2 paymentMethod) {
        // The request uses the presenter's account id, the same id the add form puts into its
        // request.
        mPresenter.setDefaultPaymentMethod(((PaymentCard) paymentMethod).getId(), new MakePaymentMethodDefault(mPresenter.getAccountId()));
    }

    @Override
    public void deletePaymentMethod(String paymentId) {
        mPresenter.deletePaymentMethod(paymentId);
    }

    /**
     * Each call returns a new ErrorScreen with only this activity set, and the other two stream
     * getters build the same.
     */
    @Override
    public ConsentStream getAccountId() {
        return new ErrorScreen<>(this, null, null, null, null);
    }

    @Override
    public ConsentStream getPaymentMethodForm() {
        return new ErrorScreen<>(this, null, null, null, null);
    }

    @Override
    public ConsentStream<PaymentMethodRequest> getPaymentMethodRequest() {
        return new ErrorScreen<>(this, null, null, null, null);
    }

    @Override
    public String formatAccountNumber(String accountNumber) {
        return accountNumber;
    }

    @Override
    public String getCardHolderText(BankCardDetails bankCardDetails) {
        return bankCardDetails.getHolderName();
    }

    @Override
    public String getCardNumberText(BankCardDetails bankCardDetails) {
        return bankCardDetails.getMaskedNumber();
    }

    @Override
    public String getCardExpiryText(BankCardDetails bankCardDetails) {
        return bankCardDetails.getExpiryDate();
    }

    /**
     * Only ACTIVE cards pass. accountId is not consulted, so a card is valid or not whatever the
     * account.
     */
    @Override
    public boolean isValidPaymentMethod(PaymentItem2 paymentItem, String accountId) {
        return paymentItem instanceof PaymentCard && ((PaymentCard) paymentItem).getStatus() == PaymentCard.PaymentCardStatus.ACTIVE;
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public void showLoading() {
        findViewById(R.id.card_settings_progress).setVisibility(View.VISIBLE);
    }

    /** The delete is done: the card's row leaves the list (the default card comes first). */
    @Override
    public void hideLoading() {
        // deletingDefault holds the value from the most recent delete press, so a second press
        // before this call overwrites it.
        mPresenter.onCardDeleted(deletingDefault);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        findViewById(R.id.card_settings_progress).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void removeCard(View card) {
        ((LinearLayout) findViewById(R.id.card_settings_cards)).removeView(card);
    }

    @Override
    public void showCardList(boolean visible, View cardList) {
        cardList.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The card list starts again: it is read again. */
    @Override
    public void reset() {
        // The returned stream is dropped; showCards is fed only by the subscription made in
        // onCreate.
        mCards.getPaymentCards(true);
    }

    /**
     * Does nothing, so the given listener is never called back.
     */
    @Override
    public void animateVisibility(int visibility, android.animation.Animator.AnimatorListener listener) {
    }

    @Override
    public void setLoading(boolean loading) {
        setProgressVisible(loading);
    }

    @Override
    public void onPaymentMethodError() {
        showStatusMessage(R.string.card_settings_default_error);
    }

    @Override
    public void onDefaultPaymentMethodSet() {
        // Shows the message first, then asks the repository to read the list again, as after a
        // save.
        showStatusMessage(R.string.card_settings_default_set);
        mCards.getPaymentCards(true);
    }

    /** The card is saved (the presenter reports it under this name). */
    @Override
    public void onPaymentMethodDeleted() {
        showStatusMessage(R.string.card_settings_saved);
        mCards.getPaymentCards(true);
    }

    @Override
    public void showRequestError(Throwable throwable) {
        showStatusMessage(R.string.card_settings_request_error);
    }

    @Override
    public void showStatusMessage(int messageResourceId) {
        // Any message hides the progress, and the single status line shows only the latest
        // message.
        findViewById(R.id.card_settings_progress).setVisibility(View.GONE);
        TextView status = findViewById(R.id.card_settings_status);
        status.setText(messageResourceId);
        status.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorMessage(Throwable throwable) {
        showStatusMessage(R.string.card_settings_error);
    }

    @Override
    public boolean isFormValid() {
        return true;
    }

    @Override
    public void bindToLifecycle(Observable<LifecycleEvent> lifecycle) {
    }

    @Override
    public void destroyInteractor() {
        // Destroys the presenter, as onDestroy also does.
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
        // Dismissing closes the whole activity.
        finish();
    }
}
