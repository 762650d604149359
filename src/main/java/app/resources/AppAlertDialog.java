/*
 * Shows a dialog built from an AlertDialogContent. The constructor fixes how the dialog can be
 * cancelled. onCreate inflates app_alert_dialog and binds the title, message, spinner, custom view
 * and three buttons, hiding every part whose text is empty. Both the nested field-style Builder
 * and AlertDialogBuilder produce that content and end in the package-private constructor.
 */
package app.resources;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meldalio.telekomme.R;

/**
 * The app's dialog: title, message or a custom view, an optional loading spinner and up to three
 * buttons. A button runs its listener and then closes the dialog. Without any button and without
 * a spinner the dialog is closed by back press or an outside touch.
 */
public class AppAlertDialog extends Dialog {

    /** Field-style builder. */
    public static class Builder {
        /**
         * The public fields are read only when build() runs. Content fields this builder does not
         * copy (cancelable, spinner, custom view, title visibility) keep whatever a new
         * AlertDialogContent holds.
         */
        private final Context context;
        public CharSequence title;
        public CharSequence message;
        public CharSequence positiveText;
        public View.OnClickListener positiveListener;
        public CharSequence negativeText;
        public View.OnClickListener negativeListener;
        public CharSequence neutralText;
        public View.OnClickListener neutralListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each build() makes a fresh content object and dialog, so one builder can produce several
         * dialogs. Changing a field afterwards does not affect dialogs already built.
         */
        public AppAlertDialog build() {
            AlertDialogContent content = new AlertDialogContent();
            content.title = title;
            content.message = message;
            content.positiveText = positiveText;
            content.positiveListener = positiveListener;
            content.negativeText = negativeText;
            content.negativeListener = negativeListener;
            content.neutralText = neutralText;
            content.neutralListener = neutralListener;
            return new AppAlertDialog(context, content);
        }
    }

    private final AlertDialogContent content;

    public AppAlertDialog(AlertDialogBuilder builder) {
        this(builder.context, builder.toContent());
    }

    AppAlertDialog(Context context, AlertDialogContent content) {
        super(context);
        this.content = content;
        // An explicit cancelable wins; otherwise a dialog with a spinner cannot be cancelled. For
        // example, a content object with cancelable null and indeterminate true ignores both back
        // press and outside touches, because the outside-touch setting follows cancelable unless
        // it is set on its own.
        boolean cancelable = content.cancelable != null ? content.cancelable : !content.indeterminate;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(content.canceledOnTouchOutside != null ? content.canceledOnTouchOutside : cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before any content is set, or Android throws. That is why
        // it precedes super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_alert_dialog);
        Window window = getWindow();
        if (window != null) {
            // The transparent window background lets the layout's own background show.
            // MATCH_PARENT makes the dialog as wide as the window.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        TextView title = findViewById(R.id.app_alert_dialog_title);
        // With titleVisible false, the title stays hidden even when a title text is set.
        show(title, content.titleVisible ? content.title : null);
        TextView message = findViewById(R.id.app_alert_dialog_message);
        show(message, content.message);
        // LinkMovementMethod makes links inside the message clickable.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.app_alert_dialog_progress).setVisibility(content.indeterminate ? View.VISIBLE : View.GONE);

        FrameLayout custom = findViewById(R.id.app_alert_dialog_custom);
        if (content.customView != null) {
            // A view can have only one parent, and addView throws IllegalStateException otherwise.
            // So the custom view is first detached from any earlier parent, for example when the
            // dialog is created again with the same content.
            if (content.customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.customView.getParent()).removeView(content.customView);
            }
            custom.addView(content.customView);
            custom.setVisibility(View.VISIBLE);
        } else {
            custom.setVisibility(View.GONE);
        }

        bindButton(R.id.app_alert_dialog_positive, content.positiveText, content.positiveListener);
        bindButton(R.id.app_alert_dialog_negative, content.negativeText, content.negativeListener);
        bindButton(R.id.app_alert_dialog_neutral, content.neutralText, content.neutralListener);
        // The button bar uses the same emptiness test as bindButton, so it is hidden exactly when
        // all three buttons are.
        boolean anyButton = !TextUtils.isEmpty(content.positiveText) || !TextUtils.isEmpty(content.negativeText)
                || !TextUtils.isEmpty(content.neutralText);
        findViewById(R.id.app_alert_dialog_buttons).setVisibility(anyButton ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty text hides the button and attaches no listener. Otherwise the caller's listener
     * runs first, while the dialog is still showing, and the dialog is then dismissed even when no
     * listener is set.
     */
    private void bindButton(int id, CharSequence text, View.OnClickListener listener) {
        Button button = findViewById(id);
        if (TextUtils.isEmpty(text)) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
    }

    /**
     * Sets the text and hides the view when the text is null or empty, so the layout collapses
     * around it.
     */
    private static void show(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
