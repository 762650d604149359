package app.resources;

import android.view.View;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.core.widgets.AppSpinner;

/**
 * Returns the sink from createSpinnerErrorSetter. The view must be an AppSpinner, or the cast
 * fails.
 */
public final class AppSpinnerBinder implements ViewTextSetter.TextSinkFactory {

    public static final AppSpinnerBinder INSTANCE = new AppSpinnerBinder();

    @Override
    public final ViewTextSetter.TextSink createSink(View view) {
        return TelekomApplication.createSpinnerErrorSetter((AppSpinner) view);
    }
}
