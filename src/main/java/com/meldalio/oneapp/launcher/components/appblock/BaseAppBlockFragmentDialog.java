/*
 * Base for the app-block dialogs, which fill one shared layout with a title, a description and one
 * action button, each supplied by a subclass hook. initPresenter injects the fields before
 * attachPresenter runs, so the subclass can use them while building its presenter. getDescription
 * is a hook too: subclasses can override it to reshape the text before createView sets it. The
 * title can be replaced through setTitle once the view exists. A dismissal finishes the host
 * activity unless the activity is only being recreated for a configuration change.
 */
package com.meldalio.oneapp.launcher.components.appblock;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.meldalio.oneapp.core.base.BaseDialogFragment;
import com.meldalio.oneapp.launcher.components.LauncherInjector;
import com.meldalio.telekomme.R;

import javax.inject.Inject;

import app.resources.ComponentContainer;
import app.resources.InFlightActivityInjector;
import app.resources.ScreenPresenter;

/**
 * A dialog that blocks the app: it cannot be cancelled, and closing it closes the screen that
 * shows it. The description comes from {@link #ARG_DESCRIPTION}, read as HTML when
 * {@link #ARG_IS_HTML_DESCRIPTION} is set.
 */
public abstract class BaseAppBlockFragmentDialog<P extends ScreenPresenter> extends BaseDialogFragment<P> {
    public static final String ARG_DESCRIPTION = "BaseAppBlockFragmentDialog.ARG_DESCRIPTION";
    public static final String ARG_IS_HTML_DESCRIPTION = "BaseAppBlockFragmentDialog.ARG_IS_HTML_DESCRIPTION";

    @Inject
    public InFlightActivityInjector mLauncherBuilder;

    protected TextView mTitleView;
    protected TextView mDescriptionView;
    protected Button mActionButton;

    /**
     * Sets the presenter; runs after injection.
     */
    protected abstract void attachPresenter();

    /**
     * The title shown before the presenter sets one.
     */
    protected abstract CharSequence getDefaultTitle();

    protected abstract CharSequence getActionText();

    protected abstract View.OnClickListener createActionListener();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancel off, back presses and outside taps do not close the dialog; it closes
        // through a dismiss call, such as one made by a subclass's action listener.
        setCancelable(false);
    }

    @Override
    protected void initPresenter() {
        ((LauncherInjector) ComponentContainer.get()).inject(this);
        // Runs after the inject call above, so the injected fields are already set when the
        // subclass builds its presenter.
        attachPresenter();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the view is returned to the caller rather than added to
        // the container here.
        View view = inflater.inflate(R.layout.launcher_app_block_dialog, container, false);
        mTitleView = view.findViewById(R.id.app_block_title);
        mDescriptionView = view.findViewById(R.id.app_block_description);
        mActionButton = view.findViewById(R.id.app_block_action);
        // The subclass default is shown first; setTitle can replace it later.
        mTitleView.setText(getDefaultTitle());
        mDescriptionView.setText(getDescription());
        // LinkMovementMethod makes clickable spans in the description react to taps; HTML links
        // and the spans GlobalMaintenanceFragmentDialog adds depend on it.
        mDescriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        mActionButton.setText(getActionText());
        mActionButton.setOnClickListener(createActionListener());
        return view;
    }

    protected CharSequence getDescription() {
        Bundle args = getArguments();
        // Missing arguments and a missing description both give an empty string, never null.
        CharSequence description = args == null ? null : args.getCharSequence(ARG_DESCRIPTION);
        if (description == null) {
            return "";
        }
        // The flag defaults to false, so the text is shown as given. For example, "<b>Down</b>"
        // with the flag set shows a bold "Down"; without the flag the tags show as plain text.
        if (args.getBoolean(ARG_IS_HTML_DESCRIPTION, false)) {
            return HtmlCompat.fromHtml(description.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY);
        }
        return description;
    }

    public String getTitle() {
        // Before createView runs, the view is null and the title falls back to getDefaultTitle.
        return mTitleView == null ? getDefaultTitle().toString() : mTitleView.getText().toString();
    }

    public void setTitle(String title) {
        // Calls made before the view exists are dropped; the title is not stored for later.
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Activity activity = getActivity();
        // isChangingConfigurations is true while the activity is being recreated, for example on
        // rotation. Finishing at that point would close the screen instead of letting it come
        // back.
        if (activity != null && !activity.isChangingConfigurations()) {
            activity.finish();
        }
    }
}
