/*
 * Text sink that passes every value it receives to setLabelText on the ButtonRowView fixed at
 * construction.
 */
package app.resources;

import com.meldalio.oneapp.service.elements.ButtonRowView;

public final class ButtonRowLabelBinder implements ViewTextSetter.TextSink {

    private final ButtonRowView buttonRow;

    public ButtonRowLabelBinder(ButtonRowView buttonRow) {
        this.buttonRow = buttonRow;
    }

    @Override
    public final void setText(CharSequence value) {
        buttonRow.setLabelText(value);
    }
}
