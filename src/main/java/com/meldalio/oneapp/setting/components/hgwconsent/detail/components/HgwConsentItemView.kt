/*
 * Builds one row of the consent list. It inflates the consent item layout, shows the consent title
 * and an HTML description with tappable links, and ties a checkbox to the consent's granted state.
 * Each checkbox change updates the presenter's selected codes, then recomputes whether any
 * editable consent differs from its granted value. The presenter comes later through setPresenter,
 * and every listener here reads it, so it must be set before the user can tap a link, the row or
 * the read-more button.
 */
package com.meldalio.oneapp.setting.components.hgwconsent.detail.components

import android.content.Context
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentResponse
import app.resources.AppResources2.ColorIds
import app.resources.AppResources2.LayoutIds
import app.resources.AppResources2.ViewIds
import app.resources.ColorResolver
import common.ConsentItemPresenter
import app.resources.HtmlTextSpanner
import javax.inject.Inject
import app.resources.SettingNavigator
import app.resources.TextBinder
import net.nightwhistler.htmlspanner.HtmlSpanner
import java.util.HashMap

class HgwConsentItemView(
    context: Context,
    private val consent: ConsentResponse,
    private val showDivider: Boolean
) : LinearLayout(context) {

    @Inject
    lateinit var mBuilder: SettingNavigator

    private lateinit var mPresenter: ConsentItemPresenter

    // Declared before init, which looks views up through it: a property below init is not yet set
    // while init runs.
    private val viewCache: HashMap<Int, View> by lazy {
        hashMapOf<Int, View>()
    }

    init {
        inflate(context, LayoutIds.consentItem, this)

        val consentText = consent.consentDetail.text
        // The description is hidden when the text is null or empty, but it is still filled and
        // measured below.
        findCachedView<TextView>(ViewIds.descriptionText).isVisible = !consentText.isNullOrEmpty()
        findCachedView<TextView>(ViewIds.descriptionText).apply {
            text = HtmlTextSpanner.applyLinks(
                if (consentText == null) {
                    // A null text becomes an empty span so that applyLinks always gets a value.
                    SpannedString("")
                } else {
                    // Map <strong>/<em> to <b>/<i> before spanning the HTML
                    HtmlSpanner().fromHtml(
                        consentText.replace("<strong>", "<b>").replace("</strong>", "</b>")
                            .replace("<em>", "<i>").replace("</em>", "</i>")
                    )
                },
                object : HtmlTextSpanner.LinkClickListener {
                    override fun onUrlClick(view: View?, url: String?, v: String?) {
                        // Link taps are handed to the presenter. The third callback argument is
                        // ignored.
                        mPresenter.openUrl(url)
                    }
                }, false, ColorResolver.resolve(context, ColorIds.linkColor))
            movementMethod = LinkMovementMethod.getInstance()
            // lineCount is only known after layout, so truncation waits for the first global
            // layout pass.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on its first call, so the three-line check runs
                    // once. Later relayouts never re-evaluate it.
                    findCachedView<TextView>(ViewIds.descriptionText)
                        .viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // Long descriptions are cut to three lines and get a read-more button instead of the links
                    val moreButtonVisible = findCachedView<TextView>(ViewIds.descriptionText).lineCount > 3
                    // For example, five measured lines set maxLines to 3, show read-more and hide
                    // the content container. Two lines leave the button hidden and the container
                    // shown.
                    if (moreButtonVisible) {
                        findCachedView<TextView>(ViewIds.descriptionText).maxLines = 3
                    }
                    findCachedView<AppButton>(ViewIds.readMoreButton).isVisible = moreButtonVisible
                    findCachedView<LinearLayout>(ViewIds.contentContainer).isVisible = !moreButtonVisible
                }
            })
        }

        TextBinder.setText(findCachedView<TextView>(ViewIds.titleText), consent.consentDetail.consentTitle)
        findCachedView<View>(ViewIds.divider).isVisible = showDivider
        // The initial state is set before the change listener is added, so it does not mark the
        // screen as changed.
        findCachedView<AppCheckbox>(ViewIds.checkbox).isChecked = consent.isGranted
        // Tapping anywhere on the row toggles the checkbox, which then runs the listener below.
        setOnClickListener { findCachedView<AppCheckbox>(ViewIds.checkbox).toggle() }
        findCachedView<AppCheckbox>(ViewIds.checkbox).checkedChangeListeners.add(
            CompoundButton.OnCheckedChangeListener { _, isChecked ->
                with(mPresenter) {
                    if (isChecked) {
                        selectedCodes.add(consent.code)
                    } else {
                        selectedCodes.remove(consent.code)
                    }
                    // A change is pending when any editable consent differs from its granted state
                    var hasChanges = false
                    // consents must be non-null here. For example, a granted item whose code is
                    // not selected counts as a change, and so does an ungranted item whose code is
                    // selected. A granted item that is still selected does not count.
                    for ((index, item) in consents!!.withIndex()) {
                        if (mView.isConsentEditable(index, item.isGranted) &&
                            (if (selectedCodes.contains(item.code)) !item.isGranted else item.isGranted)
                        ) {
                            hasChanges = true
                        }
                    }
                    mView.setHasChanges(hasChanges)
                }
            })
        findCachedView<AppButton>(ViewIds.readMoreButton).setOnClickListener {
            with(mPresenter) {
                // Read-more opens the full consent detail and logs the consent's code, required
                // flag and title.
                mRouter.openConsentDetail(consent)
                trackEvent("HGW Settings Read Consent", consent.code,
                    consent.required, consent.consentDetail.consentTitle)
            }
        }
    }

    fun setPresenter(presenter: ConsentItemPresenter) {
        mPresenter = presenter
    }

    fun setMultipleUrlView(view: ViewGroup) {
        // Links added here live in the container that is hidden when the description needs
        // read-more.
        findCachedView<LinearLayout>(ViewIds.contentContainer).addView(view)
    }

    private fun <T : View> findCachedView(id: Int): T {
        // Each id is looked up once and then served from the cache. The unchecked cast fails at
        // the caller if the view has another type.
        return viewCache.getOrPut(id) { findViewById(id) } as T
    }
}
