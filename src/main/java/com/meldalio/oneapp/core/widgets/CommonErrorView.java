package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An error message with a button to try again.
 */
public class CommonErrorView extends LinearLayout {
    private final TextView mTitle;
    public final Button mRetryBtn;

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTitle = new TextView(context);
        mRetryBtn = new Button(context);
        addView(mTitle);
        addView(mRetryBtn);
    }

    /**
     * Shows the title and the retry button's label; the listener runs on the button's click.
     */
    public void showError(CharSequence title, CharSequence retryLabel, View.OnClickListener retryListener) {
        mTitle.setText(title);
        mRetryBtn.setText(retryLabel);
        mRetryBtn.setOnClickListener(retryListener);
        setVisibility(VISIBLE);
    }
}
