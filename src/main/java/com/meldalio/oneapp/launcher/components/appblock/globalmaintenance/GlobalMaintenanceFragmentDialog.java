/*
 * Maintenance dialog that shares the URL-screen presenter contract with LauncherMessageDialog.
 * getDescription turns every URLSpan in the description into a ClickableSpan. That span stores its
 * URL in mUrl and asks the presenter to open it, and the presenter reads the URL back through
 * getUrl. The action button only dismisses the dialog, and the base class then finishes the host
 * activity.
 */
package com.meldalio.oneapp.launcher.components.appblock.globalmaintenance;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.meldalio.oneapp.launcher.components.appblock.BaseAppBlockFragmentDialog;
import com.meldalio.telekomme.R;

import app.resources.InFlightActivityInjector;
import app.resources.UrlScreenContracts;

/**
 * Tells the user that the service is down for maintenance. A link in the description opens
 * through the URL screen's presenter; the button closes the app.
 */
public class GlobalMaintenanceFragmentDialog extends BaseAppBlockFragmentDialog<UrlScreenContracts.UrlPresenter>
        implements UrlScreenContracts.UrlView {
    private String mUrl;

    @Override
    protected void attachPresenter() {
        InFlightActivityInjector.attachPresenter(this);
    }

    /**
     * The link the user picked last in the description.
     */
    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    protected CharSequence getDescription() {
        CharSequence description = super.getDescription();
        // Text that is not Spanned has no link spans to rewrite, which is the case when the
        // description is not marked as HTML.
        if (!(description instanceof Spanned)) {
            return description;
        }
        // The text is copied into a mutable builder because spans are removed and added.
        SpannableStringBuilder text = new SpannableStringBuilder(description);
        Object[] spans = text.getSpans(0, text.length(), URLSpan.class);
        for (Object found : spans) {
            URLSpan span = (URLSpan) found;
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            String url = span.getURL();
            // The range and the URL are read before removal, because getSpanStart returns -1 for a
            // span that is no longer attached.
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // mUrl is set before onOpenRequested, so the presenter sees this link when it
                    // calls getUrl.
                    mUrl = url;
                    mPresenter.onOpenRequested();
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    @Override
    protected CharSequence getDefaultTitle() {
        return mLanguageService.getText(R.string.app_block_maintenance_title);
    }

    @Override
    protected CharSequence getActionText() {
        return mLanguageService.getText(R.string.app_block_maintenance_action);
    }

    @Override
    protected View.OnClickListener createActionListener() {
        // dismiss leads to the base onDismiss, which finishes the activity.
        return v -> dismiss();
    }
}
