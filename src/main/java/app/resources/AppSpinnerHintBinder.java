package app.resources;

import android.view.View;

import com.meldalio.oneapp.TelekomApplication;
import com.meldalio.oneapp.core.widgets.AppSpinner;

/**
 * Returns the sink from createSpinnerEmptyTextSetter. The view must be an AppSpinner, or the cast
 * fails.
 */
public final class AppSpinnerHintBinder implements ViewTextSetter.TextSinkFactory {

    public static final AppSpinnerHintBinder INSTANCE = new AppSpinnerHintBinder();

    @Override
    public final ViewTextSetter.TextSink createSink(View view) {
        return TelekomApplication.createSpinnerEmptyTextSetter((AppSpinner) view);
    }
}
