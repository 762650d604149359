/*
 * Builds one consent row in its init block. It injects the language service, inflates the consent
 * layout into itself, and fills the title, HTML description, divider and checkbox from the
 * ConsentResponse. Link clicks and checkbox changes go to the presenter that setPresenter stores,
 * and they are dropped until it is set. Views are looked up through a cache kept per instance.
 */
package app.resources

import android.content.Context
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentResponse
import net.nightwhistler.htmlspanner.HtmlSpanner
import javax.inject.Inject

/**
 * One consent of the home gateway's consent sheet: its title, its HTML text (links open through
 * the presenter), the links under it and a checkbox that starts as the consent is granted. A text
 * longer than three lines is cut and opened in full by its read-more button.
 */
class OnboardingConsentItemView(context: Context, val consent: ConsentResponse, showDivider: Boolean) : LinearLayout(context) {

    /**
     * Filled by the injection at the start of init, before the read-more text needs it.
     */
    @Inject
    lateinit var mLanguageService: LanguageService

    /**
     * Null until setPresenter is called. The ?. calls drop link clicks and checkbox changes made
     * before then.
     */
    private var mPresenter: HgwConsentPresenter? = null

    private val viewCache = HashMap<Int, View?>()

    init {
        orientation = VERTICAL
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        inflate(context, AppResources2.LayoutIds.consentItem, this)

        TextBinder.setText(findCachedViewById(AppResources2.ViewIds.titleText) as TextView, consent.consentDetail.consentTitle)
        val text = consent.consentDetail.text
        val description = findCachedViewById(AppResources2.ViewIds.descriptionText) as TextView
        // A null or empty text hides the description. A null text still gets an empty spanned
        // string, so applyLinks always has input.
        description.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        description.text = HtmlTextSpanner.applyLinks(
                if (text == null) SpannedString("") else HtmlSpanner().fromHtml(text),
                HtmlTextSpanner.LinkClickListener { _, url, _ -> mPresenter?.openUrl(url) },
                false, ColorResolver.resolve(context, AppResources2.ColorIds.linkColor))
        description.movementMethod = LinkMovementMethod.getInstance()
        // The line count is known only after layout, hence post. For example, a five-line text is
        // cut to three lines and the read-more button appears; pressing it restores every line and
        // hides the button.
        description.post {
            if (description.lineCount > MAX_LINES) {
                description.maxLines = MAX_LINES
                val readMore = findCachedViewById(AppResources2.ViewIds.readMoreButton) as AppButton
                readMore.text = mLanguageService.getString(HomeGatewayR.string.hgw_consent_read_more)
                readMore.visibility = View.VISIBLE
                readMore.setOnClickListener {
                    description.maxLines = Int.MAX_VALUE
                    readMore.visibility = View.GONE
                }
            }
        }
        findCachedViewById(AppResources2.ViewIds.divider)?.visibility = if (showDivider) View.VISIBLE else View.GONE

        val checkbox = findCachedViewById(AppResources2.ViewIds.checkbox) as AppCheckbox
        // The initial state is set before the listener is added below, so setting it does not
        // reach the presenter.
        checkbox.isChecked = consent.isGranted
        // A click anywhere on the row toggles the checkbox, and that toggle also reaches the
        // checkbox's listeners.
        setOnClickListener { checkbox.toggle() }
        checkbox.checkedChangeListeners.add(CompoundButton.OnCheckedChangeListener { _, _ -> mPresenter?.onConsentChecked() })
    }

    fun setPresenter(presenter: HgwConsentPresenter) {
        mPresenter = presenter
    }

    /**
     * Puts the view of the consent's links under its text.
     */
    fun setMultipleUrlView(view: ViewGroup) {
        (findCachedViewById(AppResources2.ViewIds.contentContainer) as LinearLayout).addView(view)
    }

    /**
     * A found view is stored and reused afterwards. An id with no view is looked up again on each
     * call, because getOrPut treats a null entry as missing.
     */
    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    companion object {
        private const val MAX_LINES = 3
    }
}
