/*
 * Forwards link taps from the spanned text to the fragment's presenter and does nothing when
 * presenter() returns null.
 */
package com.meldalio.oneapp.auth.components.consentsummary

import android.view.View
import app.resources.HtmlTextSpanner

internal class UrlClickListener(private val fragment: ConsentSummaryFragment) : HtmlTextSpanner.LinkClickListener {
    override fun onUrlClick(view: View, url: String, label: String) = fragment.presenter()?.openUrl(url) ?: Unit
}
