/*
 * Sink factory that casts the view to ButtonRowView and returns the sink
 * TelekomApplication.createButtonRowButtonTextSetter builds; another view type throws
 * ClassCastException.
 */
package app.resources;

import android.view.View;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.service.elements.ButtonRowView;

public final class ButtonRowTextBinder implements ViewTextSetter.TextSinkFactory {

    public static final ButtonRowTextBinder INSTANCE = new ButtonRowTextBinder();

    @Override
    public final ViewTextSetter.TextSink createSink(View view) {
        return TelekomApplication.createButtonRowButtonTextSetter((ButtonRowView) view);
    }
}
