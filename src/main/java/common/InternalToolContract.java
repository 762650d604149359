package common;

import app.resources.BaseView2;
import app.resources.Countdown;
import app.resources.FormInput;

import com.meldalio.oneapp.core.widgets.AppSwitch;

/**
 * The developer screen that edits the backend base URL and the file logging switch.
 */
public interface InternalToolContract {

    interface View extends BaseView2<InternalToolPresenter> {

        /**
         * Adds a text field with the label, hint and text to the screen and returns it.
         */
        Countdown createTextField(CharSequence label, CharSequence hint, String prefilledText);

        FormInput getSubmitButton();

        AppSwitch getFileLoggingSwitch();
    }
}
