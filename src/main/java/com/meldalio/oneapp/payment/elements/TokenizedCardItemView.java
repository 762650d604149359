package com.meldalio.oneapp.payment.elements;

import android.content.Context;
import android.widget.TextView;

import app.R;
import app.resources.PaymentCard;
import app.resources.PaymentContract2;
import app.resources.TokenizedCardFocusListener;

/**
 * A card the payment provider holds as a token, as a row of the method selector: focusing it
 * chooses the card and hands it on to the payment view.
 */
public class TokenizedCardItemView extends TextView {
    private final PaymentContract2.PaymentView paymentView;

    public TokenizedCardItemView(Context context, PaymentContract2.PaymentView paymentView, PaymentCard card) {
        super(context);
        this.paymentView = paymentView;
        setText(context.getString(R.string.card_settings_row, card.getDescription(), card.getDetails().getMaskedNumber(),
                card.getDetails().getHolderName(), card.getDetails().getExpiryDate()));
        setFocusableInTouchMode(true);
        setOnFocusChangeListener(new TokenizedCardFocusListener(this, card));
    }

    /** A card that gains focus is chosen; losing focus keeps the choice. */
    public static void onCardFocusChanged(TokenizedCardItemView view, PaymentCard card, boolean hasFocus) {
        if (hasFocus) {
            view.paymentView.selectCard(card.getId(), null);
        }
    }
}
