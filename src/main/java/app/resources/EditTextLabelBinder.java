/*
 * Text sink that passes every value it receives to setLabel on the AppEditText fixed at
 * construction.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.AppEditText;

public final class EditTextLabelBinder implements ViewTextSetter.TextSink {

    private final AppEditText text;

    public EditTextLabelBinder(AppEditText text) {
        this.text = text;
    }

    @Override
    public final void setText(CharSequence value) {
        text.setLabel(value);
    }
}
