/*
 * Force-update dialog whose presenter opens the update link through a StoreRouter. The title and
 * the link come from the arguments, with fallbacks to a localized string and to the app's own
 * store page. The button gets a ForceUpdateClickListener built around this dialog. The static
 * onUpdateClicked forwards a tap straight to the presenter.
 */
package com.meldalio.oneapp.launcher.components.appblock.forceupdate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.meldalio.oneapp.launcher.components.appblock.BaseAppBlockFragmentDialog;
import com.meldalio.telekomme.R;

import app.resources.ForceUpdateClickListener;
import app.resources.ForceUpdateContracts;
import app.resources.ForceUpdateInteractorImpl;
import app.resources.ForceUpdatePresenterImpl;
import app.resources.StoreRouter;

/**
 * Tells the user that this version may no longer be used; its button opens the update link in
 * the store.
 */
public class ForceUpdateFragmentDialog extends BaseAppBlockFragmentDialog<ForceUpdateContracts.ForceUpdatePresenter>
        implements ForceUpdateContracts.ForceUpdateView {
    public static final String ARG_TITLE = "ForceUpdateFragmentDialog.ARG_TITLE";
    public static final String ARG_LINK = "ForceUpdateFragmentDialog.ARG_LINK";

    /**
     * Calls the presenter directly, so attachPresenter must have run first.
     */
    public static void onUpdateClicked(ForceUpdateFragmentDialog dialog) {
        dialog.mPresenter.onUpdateClicked();
    }

    @Override
    protected void attachPresenter() {
        // The lambda calls getUpdateLink each time it is invoked, so the arguments are read then,
        // not when the router is built.
        StoreRouter router = new StoreRouter(getViewContext(),
                context -> new Intent(Intent.ACTION_VIEW, Uri.parse(getUpdateLink())));
        setPresenter(new ForceUpdatePresenterImpl(this, new ForceUpdateInteractorImpl(), router));
    }

    /**
     * The store link from the arguments, or this app's store page when none was given.
     */
    protected String getUpdateLink() {
        Bundle args = getArguments();
        CharSequence link = args == null ? null : args.getCharSequence(ARG_LINK);
        if (link == null || link.length() == 0) {
            return "market://details?id=" + requireContext().getPackageName();
        }
        return link.toString();
    }

    @Override
    protected CharSequence getDefaultTitle() {
        Bundle args = getArguments();
        String title = args == null ? null : args.getString(ARG_TITLE);
        // An empty title also falls back to the localized string.
        if (title != null && !title.isEmpty()) {
            return title;
        }
        return mLanguageService.getText(R.string.app_block_force_update_title);
    }

    @Override
    protected CharSequence getActionText() {
        return mLanguageService.getText(R.string.app_block_force_update_action);
    }

    @Override
    protected View.OnClickListener createActionListener() {
        return new ForceUpdateClickListener(this);
    }
}
