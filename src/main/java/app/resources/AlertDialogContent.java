/*
 * A plain mutable holder, visible only in its package, which the builders fill field by field
 * before a dialog reads it.
 */
package app.resources;

import android.view.View;

/**
 * Everything an {@link AppAlertDialog} shows; the dialog builders fill it.
 */
final class AlertDialogContent {
    CharSequence title;
    boolean titleVisible = true;
    CharSequence message;
    CharSequence positiveText;
    View.OnClickListener positiveListener;
    CharSequence negativeText;
    View.OnClickListener negativeListener;
    CharSequence neutralText;
    View.OnClickListener neutralListener;
    /**
     * Boxed so that null can mean not set, as distinct from an explicit true or false.
     */
    Boolean cancelable;
    Boolean canceledOnTouchOutside;
    boolean indeterminate;
    View customView;
}
