/*
 * Shows the full text and links of a consent in a bottom sheet. The consent comes from a
 * serialized ConsentResponse in the fragment arguments. Its HTML text is turned into spans whose
 * link taps go to the presenter's openUrl. Its links are passed to the presenter as parallel url
 * and title lists, and the returned view is added to the layout. The toolbar shows the consent
 * title. initPresenter must run injection before mBuilder is read and bound to this view.
 */
package com.meldalio.oneapp.setting.components.hgwconsent.detail.readmoredetail

import android.os.Bundle
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.AppResources2
import app.resources.BaseMvpFragment
import app.resources.ColorResolver
import app.resources.ComponentContainer
import app.resources.ConsentIntentFactory
import app.resources.HtmlTextSpanner
import javax.inject.Inject
import app.resources.Resources2
import app.resources.SettingNavigator
import app.resources.SettingsViewInjector
import app.resources.TextViewUtils
import app.resources.ViewFactoryContracts
import com.meldalio.oneapp.core.utils.layouts.SingleLineTextView
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentResponse
import net.nightwhistler.htmlspanner.HtmlSpanner

/**
 * Bottom sheet that shows the full text and the links of a HGW consent.
 */
class HgwReadMoreBottomSheetFragment : BaseMvpFragment<ViewFactoryContracts.Presenter>(), ViewFactoryContracts.View {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Tag replacement is an exact, case-sensitive match, so "<STRONG>" or "<strong class=x>" is
     * left as it is and not mapped to bold.
     */
    companion object {
        private const val STRONG_START_TAG = "<strong>"
        private const val STRONG_END_TAG = "</strong>"
        private const val BOLD_START_TAG = "<b>"
        private const val BOLD_END_TAG = "</b>"
        private const val EM_START_TAG = "<em>"
        private const val EM_END_TAG = "</em>"
        private const val ITALIC_START_TAG = "<i>"
        private const val ITALIC_END_TAG = "</i>"
    }

    @Inject
    lateinit var mBuilder: SettingNavigator

    /**
     * Injection fills mBuilder, so it must come first. The cast throws ClassCastException if the
     * injected navigator is not a ConsentIntentFactory.
     */
    override fun initPresenter() {
        val settingsViewInjector = ComponentContainer.get() as SettingsViewInjector
        settingsViewInjector.injectHgwReadMoreBottomSheet(this)
        (mBuilder as ConsentIntentFactory).bindView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(AppResources2.LayoutRes.hgw_single_consent_read_more, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null text becomes an empty SpannedString, so the description is blank instead of
        // failing in the parser.
        val text = getConsentResponse().consentDetail.text
        val textView = requireView().findViewById<TextView>(AppResources2.IdRes.description)
        // <strong>/<em> are mapped to <b>/<i> before the HTML is parsed
        val spanned = if (text == null) SpannedString("") else HtmlSpanner().fromHtml(
            text.replace(STRONG_START_TAG, BOLD_START_TAG)
                .replace(STRONG_END_TAG, BOLD_END_TAG)
                .replace(EM_START_TAG, ITALIC_START_TAG)
                .replace(EM_END_TAG, ITALIC_END_TAG)
        )
        // Only the url reaches the presenter. The title passed to onUrlClick is not used here.
        textView.text = HtmlTextSpanner.applyLinks(
            spanned, object : HtmlTextSpanner.LinkClickListener {
                override fun onUrlClick(view: View, url: String, title: String) {
                    mPresenter.openUrl(url)
                }
            }, false,
                ColorResolver.resolveColor(
                        viewContext,
                        AppResources2.ColorRes.hgw_single_consent_read_more_link_text
                )
        )
        // Without LinkMovementMethod the link spans are drawn but taps on them are not delivered
        // to the click listener.
        textView.movementMethod = LinkMovementMethod.getInstance()

        val readMoreLinkBtn = requireView().findViewById<AppButton>(AppResources2.IdRes.link_button)
        // The layout's read-more button stays hidden on this sheet.
        readMoreLinkBtn.visibility = View.GONE

        val linkContainer = requireView().findViewById<LinearLayout>(AppResources2.IdRes.links)
        val response = getConsentResponse()
        // Both lists are filled in the same loop, so index i of links and titles describes the
        // same link. A null links list leaves both empty, and createLinkView is still called.
        val links = ArrayList<String>()
        val titles = ArrayList<String>()
        response.consentDetail.links?.let { data ->
            data.forEach {
                links.add(it.url)
                titles.add(it.title)
            }
        }
        linkContainer.addView(mPresenter.createLinkView(links, titles))

        val bottomSheetToolbar = requireView().findViewById<AppFullBottomSheetToolbar>(AppResources2.IdRes.toolbar)
        val title = getConsentResponse().consentDetail.consentTitle
        TextViewUtils.setTextOrGone(bottomSheetToolbar.findViewById<SingleLineTextView>(Resources2.IdRes.toolbar_title), title)
        // Remeasures the toolbar after its title view may have changed text or visibility.
        bottomSheetToolbar.requestLayout()
    }

    /**
     * requireView throws if this is called before onCreateView has returned a view or after the
     * view is destroyed.
     */
    override fun setNavigationClickListener(listener: View.OnClickListener) {
        requireView().findViewById<AppFullBottomSheetToolbar>(AppResources2.IdRes.toolbar)
                .setNavigationOnClickListener(listener)
    }

    /**
     * Re-reads the arguments on each call. Null arguments or a missing "Extra.Consent" entry make
     * the cast to the non-null type throw.
     */
    private fun getConsentResponse(): ConsentResponse {
        return arguments?.getSerializable("Extra.Consent") as ConsentResponse
    }
}
