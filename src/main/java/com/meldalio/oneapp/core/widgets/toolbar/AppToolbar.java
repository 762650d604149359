package com.meldalio.oneapp.core.widgets.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.meldalio.telekomme.R;

import app.resources.AppEnvironment;
import app.resources.ComponentContainer;
import app.resources.CoreComponent;

/**
 * Toolbar that shows its title in its own centered title view. Subclasses replace the content by
 * overriding {@link #setView()}, which runs from every constructor.
 */
public class AppToolbar extends Toolbar {

    private int toolbarHeight;
    private CharSequence pendingTitle;

    public AppToolbar(Context context) {
        super(context);
        setUp();
    }

    public AppToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public AppToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    private void setUp() {
        setView();
        if (pendingTitle != null) {
            setTitle(pendingTitle);
        }
    }

    /** Inflates the toolbar's content; it must contain the {@code toolbar_title} view. */
    public void setView() {
        inflate(getContext(), R.layout.toolbar_app, this);
    }

    /** The app environment, or null before the dependency component is installed. */
    public AppEnvironment getEnvironment() {
        try {
            return ((CoreComponent) ComponentContainer.get()).getPreferenceStore();
        } catch (IllegalStateException noComponent) {
            return null;
        }
    }

    /** Fixes the toolbar's height to the given dimension resource. */
    public void setToolbarHeight(int dimenRes) {
        toolbarHeight = getResources().getDimensionPixelSize(dimenRes);
        setMinimumHeight(toolbarHeight);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = toolbarHeight;
            setLayoutParams(params);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (toolbarHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(toolbarHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setTitle(CharSequence title) {
        TextView titleView = findViewById(R.id.toolbar_title);
        if (titleView == null) {
            // Toolbar's constructor sets the XML title before the content exists.
            pendingTitle = title;
            return;
        }
        pendingTitle = null;
        titleView.setText(title);
        requestLayout();
    }

    @Override
    public CharSequence getTitle() {
        TextView titleView = findViewById(R.id.toolbar_title);
        return titleView != null ? titleView.getText() : pendingTitle;
    }
}
