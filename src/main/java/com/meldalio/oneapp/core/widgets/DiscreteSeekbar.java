package com.meldalio.oneapp.core.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A slider that stops on whole steps (its progress is the index of a step).
 */
public class DiscreteSeekbar extends AppCompatSeekBar {

    public DiscreteSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
