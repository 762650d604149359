/*
 * Sink factory that casts the view to SubmitButton and returns the sink
 * TelekomApplication.createSubmitButtonTextSetter builds; another view type throws
 * ClassCastException.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.core.widgets.SubmitButton;

public final class SubmitButtonBinder implements ViewTextSetter.TextSinkFactory {

    public static final SubmitButtonBinder INSTANCE = new SubmitButtonBinder();

    @Override
    public final ViewTextSetter.TextSink createSink(View view) {
        return TelekomApplication.createSubmitButtonTextSetter((SubmitButton) view);
    }
}
