package com.meldalio.oneapp.core.widgets;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button of a card's button row; the card binds each one it is given.
 */
public class AppCardButton extends AppCompatButton {

    public AppCardButton(Context context) {
        super(context);
    }
}
