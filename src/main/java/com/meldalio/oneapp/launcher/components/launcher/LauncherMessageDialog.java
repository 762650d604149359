/*
 * Message dialog built from the arguments set in newInstance, reusing the app-block layout.
 * createView fills the views and looks for the first web address in the message with
 * Patterns.WEB_URL. When it finds one, the whole message becomes tappable and the URL-screen
 * presenter opens the address, read back through getUrl. Whether the dialog can be cancelled also
 * comes from the arguments.
 */
package com.meldalio.oneapp.launcher.components.launcher;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldalio.oneapp.core.base.BaseDialogFragment;
import com.meldalio.telekomme.R;

import java.util.regex.Matcher;

import app.resources.InFlightActivityInjector;
import app.resources.UrlScreenContracts;

/**
 * A message from the launcher with one button that closes it; tapping the message opens the web
 * address it contains. The hosting activity hears of the
 * closing when it is a DialogInterface.OnDismissListener.
 */
public class LauncherMessageDialog extends BaseDialogFragment<UrlScreenContracts.UrlPresenter>
        implements UrlScreenContracts.UrlView {
    static final String ARG_TITLE = "LauncherMessageDialog.ARG_TITLE";
    static final String ARG_MESSAGE = "LauncherMessageDialog.ARG_MESSAGE";
    static final String ARG_BUTTON = "LauncherMessageDialog.ARG_BUTTON";
    static final String ARG_CANCELABLE = "LauncherMessageDialog.ARG_CANCELABLE";

    private TextView mTitleView;
    private String mUrl;

    /**
     * A null title hides the title; a null button text shows the default "OK".
     */
    public static LauncherMessageDialog newInstance(String title, String message, String buttonText, boolean cancelable) {
        // All four values go into the arguments, which the fragment keeps when it is recreated.
        LauncherMessageDialog dialog = new LauncherMessageDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_BUTTON, buttonText);
        args.putBoolean(ARG_CANCELABLE, cancelable);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default of true applies only when the key is missing; newInstance always writes it.
        setCancelable(requireArguments().getBoolean(ARG_CANCELABLE, true));
    }

    @Override
    protected void initPresenter() {
        // Unlike the app-block dialogs, no inject call runs before the presenter is attached.
        InFlightActivityInjector.attachPresenter(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        Bundle args = requireArguments();
        View view = inflater.inflate(R.layout.launcher_app_block_dialog, container, false);
        mTitleView = view.findViewById(R.id.app_block_title);
        TextView messageView = view.findViewById(R.id.app_block_description);
        Button button = view.findViewById(R.id.app_block_action);
        // setTitle also hides the title view when the title is null or empty.
        setTitle(args.getString(ARG_TITLE));
        String message = args.getString(ARG_MESSAGE);
        messageView.setText(message);
        // A null message is matched as an empty string, so no address is found. Only the first
        // match is kept; later addresses are ignored.
        Matcher link = Patterns.WEB_URL.matcher(message == null ? "" : message);
        if (link.find()) {
            mUrl = link.group();
            // The listener is set only when a match exists, so a message without an address does
            // nothing when tapped.
            messageView.setOnClickListener(v -> mPresenter.onOpenRequested());
        }
        String buttonText = args.getString(ARG_BUTTON);
        // android.R.string.ok is the platform's localized "OK".
        button.setText(buttonText != null ? buttonText : getString(android.R.string.ok));
        button.setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public String getTitle() {
        // The title is read from the arguments, so it works before the view exists and does not
        // reflect later setTitle calls.
        return requireArguments().getString(ARG_TITLE);
    }

    @Override
    public void setTitle(String title) {
        // Before createView runs, the view is null and the call does nothing.
        if (mTitleView != null) {
            mTitleView.setText(title);
            mTitleView.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The first web address in the message, opened when the message is tapped; null when there
     * is none.
     */
    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // getActivity is null after detachment, and instanceof is false for null, which covers
        // that case. The activity receives the same DialogInterface that the fragment got.
        if (getActivity() instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) getActivity()).onDismiss(dialog);
        }
    }
}
