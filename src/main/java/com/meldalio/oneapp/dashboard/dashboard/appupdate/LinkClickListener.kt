/*
 * Forwards taps on links in the update dialog's description to the fragment's presenter as
 * openUrl, passing the href, which may be null.
 */
package com.meldalio.oneapp.dashboard.dashboard.appupdate

import android.view.View
import app.resources.HtmlTextSpanner

internal class LinkClickListener(private val fragment: AppUpdateInfoDialogFragment) : HtmlTextSpanner.LinkClickListener {

    override fun onUrlClick(view: View?, href: String?, text: String?) {
            fragment.presenter.openUrl(href)
    }
}
