/*
 * Shows a tariff detail sheet whose description and toolbar title come from fragment arguments.
 * onCreateView inflates the layout, onViewCreated renders the description from HTML, and onResume
 * sets the title each time the fragment resumes. setNavigationClickListener needs the view, so it
 * works only between onCreateView and onDestroyView.
 */
package app.resources

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.meldalio.oneapp.core.base.BaseFragment
import com.meldalio.oneapp.core.utils.layouts.SingleLineTextView
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar

class TariffDetailFragment : BaseFragment<BaseView>() {
    private var context: Context? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_plan_tariff_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context = super.getContext()

        // When the argument is missing or empty, the description view keeps its layout text.
        val description = arguments?.getString("PlanTariffDetailFragment.description")
        if (description != null && description.isNotEmpty()) {
            val descriptionTextView = requireView().findViewById<TextView>(R.id.tvDescription)
            descriptionTextView.text = HtmlTextSpanner.fromHtml(description)
        }
    }

    override fun onResume() {
        super.onResume()

        // Skips the title when there is no view or no toolbar; a missing title argument becomes an
        // empty string.
        if (view?.findViewById<AppFullBottomSheetToolbar>(R.id.toolbar) != null) {
            val toolbar = requireView().findViewById<AppFullBottomSheetToolbar>(R.id.toolbar)
            val title = arguments?.getString("PlanTariffDetailFragment.title") ?: ""
            TextViewUtils.setText(toolbar.findViewById<SingleLineTextView>(CoreR.id.toolbar_title), title)
            // Re-measures the toolbar after its title text changes.
            toolbar.requestLayout()
        }
    }

    fun setNavigationClickListener(listener: View.OnClickListener) {
        // requireView throws if this is called before the view is created or after it is
        // destroyed.
        requireView().findViewById<AppFullBottomSheetToolbar>(R.id.toolbar).setNavigationOnClickListener(listener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initPresenter() {}

    companion object
}
