/*
 * Collects dialog settings into a private AlertDialogContent through setters that each return this
 * same builder for chaining. toContent hands out a separate copy, so setter calls made afterwards
 * do not change content already taken.
 */
package app.resources;

import android.content.Context;
import android.view.View;

/**
 * Fluent builder for an {@link AppAlertDialog}.
 */
public class AlertDialogBuilder {

    final Context context;
    private final AlertDialogContent content = new AlertDialogContent();

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Once set, cancelable is never null; if this is never called, the copy keeps null.
     */
    public AlertDialogBuilder setCancelable(boolean cancelable) {
        content.cancelable = cancelable;
        return this;
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        content.title = title;
        return this;
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        content.message = message;
        return this;
    }

    public AlertDialogBuilder setPositiveButtonText(CharSequence text) {
        content.positiveText = text;
        return this;
    }

    public AlertDialogBuilder setPositiveClickListener(View.OnClickListener listener) {
        content.positiveListener = listener;
        return this;
    }

    /**
     * Copies only the five fields the builder can set; the others keep AlertDialogContent's
     * defaults, so titleVisible stays true and the negative and neutral buttons stay unset.
     */
    AlertDialogContent toContent() {
        AlertDialogContent copy = new AlertDialogContent();
        copy.title = content.title;
        copy.message = content.message;
        copy.positiveText = content.positiveText;
        copy.positiveListener = content.positiveListener;
        copy.cancelable = content.cancelable;
        return copy;
    }
}
