/*
 * An AppEditText whose configureInput hook asks for a numeric keyboard that also allows a decimal
 * point. The base constructor calls this hook before it reads XML attributes, so an
 * android:inputType set in a layout replaces it.
 */
package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Money amount field: decimal digits only.
 */
public class AppAmountEditText extends AppEditText {

    public AppAmountEditText(Context context) {
        super(context);
    }

    public AppAmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppAmountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void configureInput() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
}
