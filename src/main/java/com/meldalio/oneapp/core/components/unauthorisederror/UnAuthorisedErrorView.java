/*
 * Inline view telling the user the session has ended, with a button that restarts the app through
 * ErrorScreenRouter. Both constructors run the same setup: inflate the child layout into this
 * vertical LinearLayout, inject the language service, then fill in the localized texts and the
 * click handler.
 */
package com.meldalio.oneapp.core.components.unauthorisederror;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldalio.oneapp.core.components.baseerror.ErrorScreenRouter;
import com.meldalio.telekomme.R;

import javax.inject.Inject;

import app.resources.ComponentContainer;
import app.resources.CoreComponent;
import app.resources.LanguageService;

/**
 * Inline notice that the session ended, for a part of a screen that needs a signed-in user. Its
 * button starts the app again, which leads to the sign-in.
 */
public class UnAuthorisedErrorView extends LinearLayout {
    /**
     * Set by the inject call in init. It is null before that call, so nothing may read it earlier.
     */
    @Inject
    public LanguageService mLanguageService;

    public UnAuthorisedErrorView(Context context) {
        super(context);
        init();
    }

    public UnAuthorisedErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Order matters. The layout must be inflated before findViewById can find the children, and
     * injection must run before mLanguageService is read, or the text lookups would fail on a null
     * field.
     */
    private void init() {
        setOrientation(VERTICAL);
        // Attaches the layout's children to this view itself, not to a new parent.
        inflate(getContext(), R.layout.unauthorised_error_view, this);
        ((CoreComponent) ComponentContainer.get()).injectUnAuthorisedErrorView(this);
        TextView title = findViewById(R.id.unauthorised_error_title);
        TextView message = findViewById(R.id.unauthorised_error_message);
        Button signIn = findViewById(R.id.unauthorised_error_sign_in);
        title.setText(mLanguageService.getText(R.string.error_unauthorised_title));
        message.setText(mLanguageService.getText(R.string.error_unauthorised_message));
        signIn.setText(mLanguageService.getText(R.string.unauthorised_error_sign_in));
        // Uses the view's own context, so the restart runs from whichever screen hosts this view.
        signIn.setOnClickListener(v -> ErrorScreenRouter.restartApp(getContext()));
    }
}
