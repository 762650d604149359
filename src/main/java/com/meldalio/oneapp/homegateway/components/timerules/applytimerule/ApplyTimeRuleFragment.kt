/*
 * Shows the time rules that can be applied to one device. A recycler lists existing rules, a
 * linear container holds suggested rules, and a button creates a new rule. The presenter drives
 * the screen through the view contract: it clears or shows items, sets form, progress and content
 * state, and passes suggestions. User actions go back through onTimeRuleDetailLoaded (create or
 * suggested) and onTimeRuleSaved (tapping an unsaved list item). Session id, home id, device and
 * extra params are read from the fragment arguments. The home id decides, through
 * canRuleBeAssignedToDevice, whether rule controls appear at all.
 */
package com.meldalio.oneapp.homegateway.components.timerules.applytimerule

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.AlertManager
import app.resources.BaseItem
import app.resources.BaseItemAdapter
import app.resources.BaseMvpFragment
import app.resources.ComponentContainer
import app.resources.HgwComponent
import app.resources.HomeGatewayComponent
import javax.inject.Inject
import app.resources.ItemListAdapter
import app.resources.R
import app.resources.TimeRuleContracts
import app.resources.WrappedClickListener
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.core.widgets.AppProgressBar
import com.meldalio.oneapp.core.widgets.AppRecycler
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar
import com.meldalio.oneapp.homegateway.components.timerules.element.SuggestedTimeRuleView
import com.meldalio.oneapp.homegateway.components.timerules.element.TimeRuleItem
import com.meldalio.oneapp.homegateway.components.timerules.element.TimeRuleItemView
import com.meldalio.oneapp.homegatewayinterface.data.response.Device
import com.meldalio.oneapp.homegatewayinterface.data.response.SuggestedTimeRule
import com.meldalio.oneapp.homegatewayinterface.data.response.TimeRuleDetailResponse
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwDashboardDisplayManager

class ApplyTimeRuleFragment : BaseMvpFragment<TimeRuleContracts.TimeRuleInteractor>(), TimeRuleContracts.ApplyTimeRuleView {
    @Inject
    lateinit var mAlertManager: AlertManager

    @Inject
    lateinit var mBuilder: HgwComponent

    @Inject
    lateinit var mHgwDashboardDisplayManager: IHgwDashboardDisplayManager

    /**
     * Set in initPresenter; clearItems and showItems dereference it with !!, so they throw if
     * initPresenter has not run yet.
     */
    private var adapter: ItemListAdapter? = null
    /**
     * getTimeRule always returns null here, so isNewTimeRule is always true and isEditMode is
     * always false.
     */
    override fun isNewTimeRule(): Boolean = getTimeRule() == null || getTimeRule()?.id == null
    override fun isEditMode(): Boolean =
        getTimeRule() != null && getTimeRule()?.name != null && getTimeRule()?.id == null

    override fun getTimeRule(): TimeRuleDetailResponse? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_apply_time_rule, container, false)
    }

    override fun initPresenter() {
        (ComponentContainer.get() as HomeGatewayComponent).inject(this)
        mBuilder.inject(this)
        adapter = ItemListAdapter(RuleAdapter(viewContext))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler gets the adapter created in initPresenter, which may still be null at this
        // point if initPresenter has not been called yet.
        requireView().findViewById<AppRecycler>(R.id.recycler_view).adapter = adapter
        requireView().findViewById<AppRecycler>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<AppButton>(R.id.create_rule).setOnClickListener {
            // Passing null asks the presenter to start a rule from scratch rather than from a
            // suggestion.
            mPresenter.onTimeRuleDetailLoaded(null)
        }
        // Falls back to the default rule name string when the device has no name.
        requireView().findViewById<TextView>(R.id.time_rules_sub_header).text =
            mLanguageService.getString(
                R.string.time_rules_sub_header_format,
                getDevice().name ?: mLanguageService.getString(R.string.default_rule_name)
            )
        // The same home check gates both the create button and the rules section, so both appear
        // or both disappear together. A later setFormState call can still change rules_section.
        requireView().findViewById<AppButton>(R.id.create_rule).visibility =
            if (mHgwDashboardDisplayManager.canRuleBeAssignedToDevice(getHomeId())) {
                View.VISIBLE
            } else {
                View.GONE
            }
        requireView().findViewById<LinearLayout>(R.id.rules_section).visibility =
            if (mHgwDashboardDisplayManager.canRuleBeAssignedToDevice(getHomeId())) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    override fun setToolbarNavigationListener(listener: View.OnClickListener) {
        requireView().findViewById<AppFullBottomSheetToolbar>(R.id.toolbar)
            .setNavigationOnClickListener(listener)
    }

    override fun clearItems() {
        adapter!!.apply {
            items.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * The two flags are independent: the empty text shows whenever hasItems is false, even if the
     * section itself is hidden.
     */
    override fun setFormState(sectionVisible: Boolean, hasItems: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.rules_section).visibility =
            if (sectionVisible) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.empty_text).visibility =
            if (hasItems) View.GONE else View.VISIBLE
    }

    override fun showItems(items: List<BaseItem<*>>) {
        adapter!!.updateItems(items, true)
    }

    override fun showSuggestedRules(list: List<SuggestedTimeRule?>?) {
        // If the home cannot take rules, the method returns without clearing, so existing
        // suggestion views stay as they are.
        if (!mHgwDashboardDisplayManager.canRuleBeAssignedToDevice(getHomeId())) return
        // Clearing first keeps repeated calls from stacking duplicate suggestion rows.
        requireView().findViewById<LinearLayout>(R.id.rules_container).removeAllViews()

        // size marks the last row for SuggestedTimeRuleView; with 3 rules, only index 2 gets true.
        val size = list!!.size
        list.forEachIndexed { i, rule ->
            val itemView = context?.let { SuggestedTimeRuleView(it, rule!!, i == size - 1) }
            requireView().findViewById<LinearLayout>(R.id.rules_container).addView(itemView)
            if (rule != null && itemView != null) {
                itemView.setOnClickListener {
                    // The click hands the presenter a detail built only from the suggestion's
                    // name, level and days.
                    mPresenter.onTimeRuleDetailLoaded(TimeRuleDetailResponse(rule.name, rule.level, rule.days))
                }
            }
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.progress_container).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    override fun setContentVisible(visible: Boolean) {
        // The flag is inverted: setContentVisible(true) disables the create button and the
        // suggestions and dims rule names to 0.5 alpha; false restores full alpha and enables
        // them.
        requireView().findViewById<AppButton>(R.id.create_rule).isEnabled = !visible
        val contentEnabled = !visible
        requireView().findViewById<LinearLayout>(R.id.rules_container).apply {
            for (i in 0 until childCount) {
                (getChildAt(i) as SuggestedTimeRuleView).apply {
                    isEnabled = contentEnabled
                    findViewById<TextView>(R.id.rule_name).apply {
                        isEnabled = contentEnabled
                        alpha = if (contentEnabled) 1F else 0.5F
                    }
                }
            }
        }
    }

    /**
     * Loading swaps the progress bar in for both the scroll content and the footer card;
     * hideLoading reverses all three.
     */
    override fun showLoading() {
        requireView().findViewById<AppProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        requireView().findViewById<NestedScrollView>(R.id.container).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.footer_card).visibility = View.GONE
    }

    override fun hideLoading() {
        requireView().findViewById<AppProgressBar>(R.id.progress_bar).visibility = View.GONE
        requireView().findViewById<NestedScrollView>(R.id.container).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.footer_card).visibility = View.VISIBLE
    }

    override fun getSessionId(): String {
        // !! makes a missing product id argument throw instead of returning null.
        return (arguments?.getString("BaseRuleContract.ProductId"))!!
    }

    override fun getExtraParams(): HashMap<String, String>? {
        // Returns null when the argument is absent; the unchecked cast trusts that the stored map
        // holds string keys and values.
        return arguments?.getSerializable("BaseRuleContract.ServiceCategory") as HashMap<String, String>?
    }

    override fun getHomeId(): String {
        return (arguments?.getString("BaseRuleContract.Extras.HomeId"))!!
    }

    override fun getDevice(): Device {
        // A missing device argument gives null, and casting that to non-null Device throws.
        return (arguments?.getSerializable("BaseRuleContract.Device")) as Device
    }

    override fun refreshDeviceList() {

    }

    /**
     * Inner class, so click handlers can reach the fragment's mPresenter.
     */
    inner class RuleAdapter(context: Context) : BaseItemAdapter(context) {
        override fun createItemView(
            context: Context,
            viewStyle: BaseItem.ViewStyle,
            type: Int
        ): View =
            if (R.layout.time_rule_item_type == type) {
                TimeRuleItemView(context)
            } else {
                super.createItemView(context, viewStyle, type)
            }

        override fun bindView(view: View, item: BaseItem<*>?) {
            super.bindView(view, item)
            if (item == null) return
            if (R.layout.time_rule_item_type == item.type) {
                (view as TimeRuleItemView).apply {
                    val viewModel = item.value as TimeRuleItem.ViewModel
                    // Hiding the divider on the last item avoids a trailing line under the list.
                    mDividerView.visibility = if (item.isLast) View.GONE else View.VISIBLE
                    setOnClickListener(
                        WrappedClickListener(
                            View.OnClickListener {
                                // Only unsaved rules are sent to onTimeRuleSaved; tapping an
                                // already saved rule does nothing.
                                if (!viewModel.isSaved) mPresenter.onTimeRuleSaved(viewModel.response)
                            }
                        )
                    )
                }
            }
        }
    }
}
