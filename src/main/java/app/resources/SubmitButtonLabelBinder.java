/*
 * Text sink that passes every value it receives to setLabel on the SubmitButton fixed at
 * construction.
 */
package app.resources;

import com.meldalio.oneapp.core.widgets.SubmitButton;

public final class SubmitButtonLabelBinder implements ViewTextSetter.TextSink {

    private final SubmitButton button;

    public SubmitButtonLabelBinder(SubmitButton button) {
        this.button = button;
    }

    @Override
    public final void setText(CharSequence value) {
        button.setLabel(value);
    }
}
