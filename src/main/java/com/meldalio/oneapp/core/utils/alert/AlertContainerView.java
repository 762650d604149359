/*
 * A horizontal bar that shows one message on the left and an optional tappable action on the
 * right; it starts hidden. showAlert fills the bar, shows it and, for a positive duration,
 * schedules a single hide task. clearAlert, a tap on the action, or detaching from the window
 * cancels that task.
 */
package com.meldalio.oneapp.core.utils.alert;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * In-screen alert bar: one message with an optional action. A positive duration hides the alert
 * after that many milliseconds; otherwise it stays until its action is tapped or it is cleared.
 */
public class AlertContainerView extends LinearLayout {

    private TextView messageView;
    private TextView actionView;
    /**
     * One shared Runnable instance, so removeCallbacks can find and cancel the hide task posted
     * earlier.
     */
    private final Runnable hideRunnable = this::clearAlert;

    public AlertContainerView(Context context) {
        super(context);
        init();
    }

    public AlertContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlertContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp converted to pixels; at density 2.0 this gives 24 px of padding on every side.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(0xFF323232);
        messageView = new TextView(getContext());
        messageView.setTextColor(0xFFFFFFFF);
        // Width 0 with weight 1 makes the message take all width the action text leaves free.
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        actionView = new TextView(getContext());
        actionView.setTextColor(0xFFE20074);
        actionView.setPadding(padding, 0, 0, 0);
        actionView.setVisibility(View.GONE);
        addView(actionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(View.GONE);
    }

    public void showAlert(CharSequence message, CharSequence actionText, Runnable action, long durationMillis) {
        // Cancels the timer of any earlier alert; otherwise it could hide this new alert early.
        removeCallbacks(hideRunnable);
        messageView.setText(message);
        if (!TextUtils.isEmpty(actionText)) {
            actionView.setText(actionText);
            actionView.setVisibility(View.VISIBLE);
            // The bar is cleared before the action runs, so an action that calls showAlert is not
            // undone by the clear.
            actionView.setOnClickListener(v -> {
                clearAlert();
                if (action != null) {
                    action.run();
                }
            });
        } else {
            actionView.setOnClickListener(null);
            actionView.setVisibility(View.GONE);
        }
        setVisibility(View.VISIBLE);
        // With zero or a negative duration, nothing is posted and the alert stays until cleared.
        if (durationMillis > 0) {
            postDelayed(hideRunnable, durationMillis);
        }
    }

    public void clearAlert() {
        removeCallbacks(hideRunnable);
        messageView.setText(null);
        actionView.setOnClickListener(null);
        setVisibility(View.GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending hide task so it does not run after the view has left the window.
        removeCallbacks(hideRunnable);
        super.onDetachedFromWindow();
    }
}
