/*
 * Text sink that passes every value it receives to setHint on the AppCreditCardEditText fixed at
 * construction.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.AppCreditCardEditText;

public final class CreditCardHintBinder implements ViewTextSetter.TextSink {

    private final AppCreditCardEditText text;

    public CreditCardHintBinder(AppCreditCardEditText text) {
        this.text = text;
    }

    @Override
    public final void setText(CharSequence value) {
        text.setHint(value);
    }
}
