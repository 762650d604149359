/*
 * Full-screen, white, title-less dialog with a continuously rotating circle and an optional text.
 * onStart fades the window in, and dismiss fades it out over half a second and then dismisses the
 * underlying dialog. If dismiss is called before onStart has captured the window's decor view, it
 * only clears hasAddedOnView. onStart then dismisses the dialog right away, so a dismiss that
 * arrives early still takes effect.
 */
package com.gardavik.webshoplibrary.Activity.Dialogs;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardavik.webshoplibrary.R;

import androidx.fragment.app.DialogFragment;

/**
 * This class is dedicated to display dialog progress bar
 */
public class DialogFragmentProgressBar extends DialogFragment {
    private View decorView;
    /**
     * Set to false when dismiss runs before decorView exists; onStart reads it to close the dialog
     * as soon as it starts.
     */
    boolean hasAddedOnView = true;
    Window window;
    /**
     * Optional message; it only reaches the screen if it is set before onCreateView runs.
     */
    String loadingMsg;

    ImageView circle;
    TextView loadingText;
    RotateAnimation animation;

    private int flag = -1;
    private Activity activity;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested on the window before any content is added, which is
        // why it is done right after the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        window = getDialog().getWindow();
        // Removes the dimming behind the dialog and makes it white and full size, covering the
        // screen beneath it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.custom_progress_dialog, container, false);
        loadingText = (TextView) root.findViewById(R.id.loading_text);
        if (loadingMsg != null) {
            loadingText.setText(loadingMsg);
        }
        circle = (ImageView) root.findViewById(R.id.loading_circle);
        circle.setVisibility(View.VISIBLE);
        // Spins the circle from 0 to 360 degrees around its own centre at a constant speed, one
        // turn every 2000 ms, repeating without end.
        animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setDuration(2 * 1000);
        circle.startAnimation(animation);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        decorView = getDialog().getWindow().getDecorView();
        PropertyValuesHolder alph = PropertyValuesHolder.ofFloat("alpha", 0.5f, 1.0f);
        ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(decorView, alph);
        animation.setDuration(100);
        animation.start();
        // Closes a dialog whose dismiss was requested before onStart, after the fade-in has begun.
        if (!hasAddedOnView) {
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of the back key is consumed; other keys and actions return
                // false and are handled as usual.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void dismiss() {
        if (decorView == null) {
            hasAddedOnView = false;
            return;
        }
        PropertyValuesHolder alph = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f);
        ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(decorView, alph);
        animation.setDuration(500);
        animation.start();
        animation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // These checks skip the dismissal when the dialog or its view is already gone by
                // the time the 500 ms fade ends.
                if (getDialog() != null && getView() != null) {
                    getDialog().dismiss();
                    getView().setFocusableInTouchMode(false);
                    getView().clearFocus();

                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

}
