/*
 * Text sink that passes every value it receives to setLabel on the AppExpiryDateEditText fixed at
 * construction.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.AppExpiryDateEditText;

public final class ExpiryDateLabelBinder implements ViewTextSetter.TextSink {

    private final AppExpiryDateEditText text;

    public ExpiryDateLabelBinder(AppExpiryDateEditText text) {
        this.text = text;
    }

    @Override
    public final void setText(CharSequence value) {
        text.setLabel(value);
    }
}
