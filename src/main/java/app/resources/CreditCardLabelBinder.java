/*
 * Text sink that passes every value it receives to setLabel on the AppCreditCardEditText fixed at
 * construction.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.AppCreditCardEditText;

public final class CreditCardLabelBinder implements ViewTextSetter.TextSink {

    private final AppCreditCardEditText text;

    public CreditCardLabelBinder(AppCreditCardEditText text) {
        this.text = text;
    }

    @Override
    public final void setText(CharSequence value) {
        text.setLabel(value);
    }
}
