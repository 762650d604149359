package com.meldalio.oneapp.core.components.cmsform;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.resources.ComponentContainer;
import app.resources.CoreComponent;

/**
 * The container of a form defined in the CMS: the form screens stack the form's fields in it.
 */
public class CmsFormView extends LinearLayout {

    public CmsFormView(Context context) {
        super(context);
        init();
    }

    public CmsFormView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        ((CoreComponent) ComponentContainer.get()).injectCmsFormView(this);
    }
}
