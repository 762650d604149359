/*
 * Text sink that passes every value it receives to setButtonText on the ButtonRowView fixed at
 * construction.
 */
package app.resources;

import com.meldalio.oneapp.service.elements.ButtonRowView;

public final class ButtonRowButtonTextBinder implements ViewTextSetter.TextSink {

    private final ButtonRowView buttonRow;

    public ButtonRowButtonTextBinder(ButtonRowView buttonRow) {
        this.buttonRow = buttonRow;
    }

    @Override
    public final void setText(CharSequence value) {
        buttonRow.setButtonText(value);
    }
}
