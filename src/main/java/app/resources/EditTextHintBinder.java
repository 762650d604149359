/*
 * Text sink that passes every value it receives to setHint on the AppEditText fixed at
 * construction.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.AppEditText;

public final class EditTextHintBinder implements ViewTextSetter.TextSink {

    private final AppEditText text;

    public EditTextHintBinder(AppEditText text) {
        this.text = text;
    }

    @Override
    public final void setText(CharSequence value) {
        text.setHint(value);
    }
}
