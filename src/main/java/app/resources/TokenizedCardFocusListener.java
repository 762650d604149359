/*
 * Focus listener that forwards focus changes to the static
 * TokenizedCardItemView.onCardFocusChanged, along with the captured item view and card model.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.payment.elements.TokenizedCardItemView;

public final class TokenizedCardFocusListener implements View.OnFocusChangeListener {

    private final TokenizedCardItemView view;
    private final PaymentCard cardModel;

    public TokenizedCardFocusListener(final TokenizedCardItemView view, final PaymentCard cardModel) {
        this.view = view;
        this.cardModel = cardModel;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        // The v argument is not used. The call always gets the view and card given to the
        // constructor plus the new focus state.
        TokenizedCardItemView.onCardFocusChanged(this.view, this.cardModel, hasFocus);
    }
}
