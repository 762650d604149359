package app.resources;

import android.content.Context;
import android.view.View;

import com.meldalio.oneapp.core.inappdialogs.rating.RatingDialog;

/**
 * App dialog built from one of the two field-style builders: {@link AlertDialogBuilder} for
 * confirmations and custom content (such as the in-app rating view), {@link Builder} for
 * primary/secondary choices and the loading spinner.
 */
public class RatingAppDialog extends AppAlertDialog {

    /**
     * Dialog with title, message and positive/negative buttons, or with a custom view. The
     * {@code positiveButtonText}/{@code positiveButtonListener} and {@code negativeButtonText}
     * fields are the same buttons as {@code positiveText}/{@code positiveListener} and
     * {@code negativeText}; the former win when both are set.
     */
    public static class AlertDialogBuilder {
        private final Context context;
        public CharSequence title;
        /** FALSE hides the title even when it is set. */
        public Boolean titleVisibility;
        public CharSequence message;
        public CharSequence positiveText;
        public CharSequence positiveButtonText;
        public View.OnClickListener positiveListener;
        public View.OnClickListener positiveButtonListener;
        public CharSequence negativeText;
        public CharSequence negativeButtonText;
        public View.OnClickListener negativeListener;
        public Boolean cancelable;
        /** Shown as the dialog's content. */
        public RatingDialog ratingDialog;
        public View customView;

        public AlertDialogBuilder(Context context) {
            this.context = context;
        }

        public boolean isCancelable() {
            return cancelable == null || cancelable;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public RatingAppDialog create() {
            return new RatingAppDialog(this);
        }

        public RatingAppDialog build() {
            return create();
        }

        AlertDialogContent toContent() {
            AlertDialogContent content = new AlertDialogContent();
            content.title = title;
            content.titleVisible = titleVisibility == null || titleVisibility;
            content.message = message;
            content.positiveText = positiveButtonText != null ? positiveButtonText : positiveText;
            content.positiveListener = positiveButtonListener != null ? positiveButtonListener : positiveListener;
            content.negativeText = negativeButtonText != null ? negativeButtonText : negativeText;
            content.negativeListener = negativeListener;
            content.cancelable = cancelable;
            content.customView = customView != null ? customView : ratingDialog;
            return content;
        }
    }

    /** Dialog with a primary and a secondary button, or a loading spinner ({@code indeterminate}). */
    public static class Builder {
        private final Context context;
        public Boolean indeterminate;
        public CharSequence title;
        public CharSequence message;
        public CharSequence primaryButtonText;
        public View.OnClickListener primaryListener;
        public CharSequence secondaryButtonText;
        public View.OnClickListener secondaryListener;
        public Boolean cancelable;
        public Boolean canceledOnTouchOutside;

        public Builder(Context context) {
            this.context = context;
        }

        public RatingAppDialog create() {
            return new RatingAppDialog(this);
        }

        AlertDialogContent toContent() {
            AlertDialogContent content = new AlertDialogContent();
            content.indeterminate = indeterminate != null && indeterminate;
            content.title = title;
            content.message = message;
            content.positiveText = primaryButtonText;
            content.positiveListener = primaryListener;
            content.negativeText = secondaryButtonText;
            content.negativeListener = secondaryListener;
            content.cancelable = cancelable;
            content.canceledOnTouchOutside = canceledOnTouchOutside;
            return content;
        }
    }

    public RatingAppDialog(AlertDialogBuilder builder) {
        super(builder.context, builder.toContent());
    }

    public RatingAppDialog(Builder builder) {
        super(builder.context, builder.toContent());
    }
}
