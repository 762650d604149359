package app.resources;

import android.view.View;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.core.widgets.AppSpinner;

/**
 * Returns the sink from createSpinnerLabelSetter. The view must be an AppSpinner, or the cast fails.
 */
public final class AppSpinnerErrorBinder implements ViewTextSetter.TextSinkFactory {

    public static final AppSpinnerErrorBinder INSTANCE = new AppSpinnerErrorBinder();

    @Override
    public final ViewTextSetter.TextSink createSink(View view) {
        return TelekomApplication.createSpinnerLabelSetter((AppSpinner) view);
    }
}
