/*
 * Text sink that passes every value it receives to setHint on the AppExpiryDateEditText fixed at
 * construction.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.AppExpiryDateEditText;

public final class ExpiryDateHintBinder implements ViewTextSetter.TextSink {

    private final AppExpiryDateEditText text;

    public ExpiryDateHintBinder(AppExpiryDateEditText text) {
        this.text = text;
    }

    @Override
    public final void setText(CharSequence value) {
        text.setHint(value);
    }
}
